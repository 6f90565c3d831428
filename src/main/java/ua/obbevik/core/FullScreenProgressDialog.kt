package ua.obbevik.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ua.obbevik.databinding.FullScreenProgressLayoutBinding

/**
 * The full-screen progress of BaseActivity. It covers the whole screen and can't be cancelled by
 * the user; only dismiss closes it.
 */
class FullScreenProgressDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FullScreenProgressLayoutBinding.inflate(inflater, container, false).root
    }

    private var shown = false

    /**
     * A second call before the first has taken effect (the dialog is not visible yet) shows it only
     * once.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (shown) return
        shown = true
        super.show(manager, tag)
    }

    /**
     * BaseActivity dismisses on every resume, also when the dialog was never shown: then there is
     * nothing to close.
     */
    override fun dismiss() {
        shown = false
        if (isAdded) super.dismiss()
    }
}
