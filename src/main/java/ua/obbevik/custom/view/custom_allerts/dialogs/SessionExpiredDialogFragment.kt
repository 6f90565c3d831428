/*
 * Tells the user that the session has expired and logs them out once the sheet closes. The OK
 * button only dismisses; the logout call happens in onDismiss through the optional listener.
 */
package ua.obbevik.custom.view.custom_allerts.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ua.obbevik.R
import ua.obbevik.core.ILogoutListener
import ua.obbevik.databinding.InfoAllertBinding

class SessionExpiredDialogFragment : BottomSheetDialogFragment() {

    var iLogoutListener: ILogoutListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = InfoAllertBinding.inflate(inflater, container, false)

        binding.header.text = getString(R.string.logout_title)
        binding.body.text = getString(R.string.logout_message)
        binding.closeBtn.text = getString(R.string.ok)

        binding.closeBtn.onItemClick {
            dismiss()
        }
        return binding.root
    }

    /**
     * Runs on every dismissal, including OK, so the listener's logout is called however the sheet
     * is closed; with no listener set, nothing happens.
     */
    override fun onDismiss(dialog: DialogInterface) {
        iLogoutListener?.logoutWithSessionExpired()
        super.onDismiss(dialog)
    }

    companion object {
        fun newInstance(): SessionExpiredDialogFragment {
            return SessionExpiredDialogFragment()
        }
    }
}
