/*
 * Bottom sheet with a title, description and optional drawable icon, all passed through the
 * arguments Bundle built in newInstance. onViewCreated reads them back and only overwrites layout
 * views whose values are present. onDismiss runs the callback held in a plain field.
 */
package ua.obbevik.custom.view.custom_allerts.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ua.obbevik.databinding.LockedBusinesLunchLayoutBinding

class CustomIconDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: LockedBusinesLunchLayoutBinding
    /**
     * Kept only in this field, not in the arguments, so a recreated instance has no callback.
     */
    private var dismissCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LockedBusinesLunchLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString(KEY_TITLE)
        val description = arguments?.getString(KEY_DESCRIPTION)
        // getInt yields 0 for both an absent and a null icon, and takeIf turns that 0 into null,
        // so Glide is never asked to load it. Glide treats an Int passed to load as a resource id.
        val iconUrl = arguments?.getInt(KEY_ICON)?.takeIf { it != 0 }
        iconUrl?.let {s->
            Glide.with(binding.dialogIcon)
                .load(s)
                .into(binding.dialogIcon)
        }
        // A null title or description leaves the text from the layout in place.
        title?.let {
            binding.header.text = it
        }
        description?.let {
            binding.body.text = it
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_DESCRIPTION = "key_description"
        private const val KEY_ICON = "key_icon"


        fun newInstance(
            title: String? = null,
            description: String? = null,
            icon: Int? = null,
            dismissCallback: (() -> Unit)? = null
        ): CustomIconDialogFragment {
            return CustomIconDialogFragment().apply {
                arguments = bundleOf(
                    KEY_TITLE to title,
                    KEY_DESCRIPTION to description,
                    KEY_ICON to icon,
                )
                this.dismissCallback = dismissCallback
            }
        }
    }
}
