/*
 * Confirmation sheet for account deletion. The delete button dismisses the sheet and then runs the
 * click lambda given to the constructor, while cancel only dismisses. The constructor parameter is
 * a var, so the lambda can be replaced on an existing instance.
 */
package ua.obbevik.custom.view.custom_allerts.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ua.obbevik.databinding.DialogDeleteAccountBinding

/**
 * [click] runs the deletion. Its default lets the system recreate the sheet; a recreated sheet
 * deletes nothing.
 */
class DeleteAccountBottomSheetDialogFragment(var click: () -> Unit = {}) :
    BottomSheetDialogFragment() {

    companion object {
        const val DEL_ACC_DIALOG_TAG = "DeleteDialog"
    }

    interface DialogClickListener {
        fun onDeleteAccount()
    }

    private var clickListener: DialogClickListener? = null

    fun setClickListener(clickListener: DialogClickListener?) {
        this.clickListener = clickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogDeleteAccountBinding.inflate(inflater, container, false)
        // The sheet is dismissed first, then click runs within the same click event.
        binding.btnDelete.setOnClickListener {
            dismiss()
            click()
        }
        // Cancel closes the sheet without calling click.
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        return binding.root
    }
}
