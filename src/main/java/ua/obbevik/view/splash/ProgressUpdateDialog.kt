/*
 * Shows a dialog with a transparent window background and a downloaded/total counter for an update
 * download. It ignores ordinary hide and dismiss calls, so only stopProgress can close it.
 */
package ua.obbevik.view.splash

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import ua.obbevik.databinding.DialogDownloadingUpdateBinding

class ProgressUpdateDialog(context: Context) : Dialog(context) {
    private lateinit var binding: DialogDownloadingUpdateBinding
    /**
     * Gate for hide and dismiss: while false, both overrides do nothing, so other callers cannot
     * close the dialog.
     */
    private var isUpdateDone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDownloadingUpdateBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The flag has to be set first, otherwise the overridden hide and dismiss below would still be
     * no-ops.
     */
    fun stopProgress() {
        isUpdateDone = true
        hide()
        dismiss()
    }

    fun updateProgress(sizeDownloaded: Int, sizeAll: Int) {
        // The binding exists only after onCreate, which runs on the first show, so this must be
        // called after show. For example, (512, 2048) displays 512/2048.
        binding.tvByteCount.text = "$sizeDownloaded/$sizeAll"

    }

    override fun hide() {
        // Once the update is done, hide fully dismisses the dialog instead of just making it
        // invisible.
        if (isUpdateDone){
            super.dismiss()
        }
    }

    override fun dismiss() {
        if (isUpdateDone){
            super.dismiss()
        }
    }
}
