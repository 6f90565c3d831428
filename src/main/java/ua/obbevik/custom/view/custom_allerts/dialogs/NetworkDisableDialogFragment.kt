/*
 * Bottom sheet reporting missing internet, with its header and body taken from fixed string
 * resources rather than from arguments.
 */
package ua.obbevik.custom.view.custom_allerts.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ua.obbevik.R
import ua.obbevik.databinding.NetworkErrorAllertBinding

class NetworkDisableDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the two texts are set here; no click handlers are attached.
        val mBinding = NetworkErrorAllertBinding.inflate(inflater, container, false)
        mBinding.header.text = getString(R.string.internet_erro_title)
        mBinding.body.text = getString(R.string.internet_erro_body)
        return mBinding.root
    }

    companion object {

        /**
         * The sheet has no configurable content, so this just constructs it.
         */
        fun newInstance(
        ): NetworkDisableDialogFragment {
            return NetworkDisableDialogFragment()
        }
    }
}
