/*
 * Bottom-sheet alert with a header, body and close button, filled either from the fragment's
 * arguments or from fields set by newInstance. onCreateView picks the source. On dismiss it copies
 * id_dish and count from the arguments into a new Bundle for the data listener, then runs the
 * dismiss callback.
 */
package ua.obbevik.custom.view.custom_allerts.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ua.obbevik.R
import ua.obbevik.databinding.InfoAllertBinding

class CustomDialogFragment : BottomSheetDialogFragment() {

    private var iDataFromDialogListener: IDataFromDialogListener? = null
    fun setIDataFromDialogListener(listener: IDataFromDialogListener?) { iDataFromDialogListener = listener }
    private var header: String? = null
    private var body: String? = null
    private var buttonText: String? = null
    private var onDismissCallBack: (() -> Unit)? = null

    fun setOnDismissCallback(action: () -> Unit) {
        this.onDismissCallBack = action
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mBinding = InfoAllertBinding.inflate(inflater, container, false)
        // Arguments take priority; the fields are read only when there are no arguments and
        // newInstance set a header.
        if (arguments != null || header == null) {
            mBinding.header.text = arguments?.getString("header")
            mBinding.body.text = arguments?.getString("message")
            // With no arguments at all, the close button keeps its inflated text and gets no
            // handler here.
            if (arguments != null) {
                if (arguments?.containsKey("button") == true) {
                    mBinding.closeBtn.text = arguments?.getString("button")
                    mBinding.closeBtn.onItemClick { dismiss() }
                } else mBinding.closeBtn.isGone = true
            }
        } else {
            mBinding.header.text = header
            mBinding.body.text = body
            // A null button text falls back to the R.string.ok string.
            mBinding.closeBtn.text = this.buttonText ?: getString(R.string.ok)
            mBinding.closeBtn.onItemClick { dismiss() }
        }
        return mBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val idDish = Bundle()
        // Bundle.getInt returns 0 for a missing key, so arguments lacking id_dish or count pass 0
        // to the listener.
        arguments?.let { idDish.putInt("id_dish", it.getInt("id_dish")) }
        arguments?.let { idDish.putInt("count", it.getInt("count")) }
        // Without arguments the listener is still called, with an empty Bundle.
        iDataFromDialogListener?.passData(idDish)
        this.onDismissCallBack?.invoke()
    }
    companion object {

        fun newInstance(
            header: String,
            body: String,
            okButtonText: String? = null,
            dismissCallback: () -> Unit
        ): CustomDialogFragment {
            return CustomDialogFragment().apply {
                this.header = header
                this.body = body
                this.buttonText = okButtonText
                this.onDismissCallBack = dismissCallback
            }
        }

        /**
         * Has no arguments or fields set, so its content comes only from arguments attached
         * afterwards.
         */
        fun newInstance( ): CustomDialogFragment {
            return CustomDialogFragment()
        }
    }
}
