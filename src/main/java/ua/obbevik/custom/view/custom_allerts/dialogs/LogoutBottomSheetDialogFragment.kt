/*
 * Logout confirmation sheet that reports the choice through a settable DialogClickListener. Logout
 * dismisses the sheet and then notifies the listener, while cancel only dismisses.
 */
package ua.obbevik.custom.view.custom_allerts.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ua.obbevik.databinding.DialogLogOutBinding

class LogoutBottomSheetDialogFragment: BottomSheetDialogFragment() {

    companion object {
        const val LOG_OUT_DIALOG_TAG = "LogoutDialog"
    }

    interface DialogClickListener{
        fun onLogout()
    }

    private var clickListener: DialogClickListener? = null

    /**
     * The listener lives only in this field, so a recreated instance needs it set again.
     */
    fun setClickListener(clickListener: DialogClickListener?) {
        this.clickListener = clickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogLogOutBinding.inflate(inflater, container, false)
        binding.logout.setOnClickListener {
            dismiss()
            // With no listener set, the logout button just closes the sheet.
            clickListener?.onLogout()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

}
