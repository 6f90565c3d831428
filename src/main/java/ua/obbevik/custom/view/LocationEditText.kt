package ua.obbevik.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import ua.obbevik.R
import ua.obbevik.databinding.ViewEditTextLocationBinding

/**
 * Card wrapping a text field with a left icon, a right icon and a loader. Style is picked by the
 * WHITE/GREY/ORANGE constants.
 */
class LocationEditText : MaterialCardView {

    private lateinit var binding: ViewEditTextLocationBinding

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        binding = ViewEditTextLocationBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    var leftIcon: Int = 0
        set(value) {
            binding.leftIcon.setImageResource(value)
            field = value
        }

    /**
     * darkRightIcon and lightRightIcon both write the same right icon. Each setter shows its own
     * icon at once, and setStyle later picks one of the stored values.
     */
    var darkRightIcon: Int = 0
        set(value) {
            binding.rightIcon.setImageResource(value)
            field = value
        }

    var lightRightIcon: Int = 0
        set(value) {
            binding.rightIcon.setImageResource(value)
            field = value
        }

    /**
     * The getter reads the field's current text, so typing is reflected even though the backing
     * value only changes through this setter.
     */
    @set:JvmName("setTextValue")
    var text: String = ""
        set(value) {
            binding.editText.setText(value)
            field = value
        }
        get() {
            return binding.editText.text.toString()
        }
    fun setText(text: String) { this.text = text }

    var hint = ""
        set(value) {
            binding.editText.hint = value
            field = value
        }

    /**
     * False keeps focus and clicks working but hides the cursor and keeps the soft keyboard from
     * opening on focus.
     */
    fun setClickableEt(isClickable: Boolean) {
        binding.editText.showSoftInputOnFocus = isClickable
        binding.editText.isCursorVisible = isClickable
    }

    fun setCustomStyle(
        textColor: Int,
        backgroundColor: Int,
        leftIcon: Int,
        rightIcon: Int,
        hintColor: Int? = null
    ) {
        binding.editText.setTextColor(textColor)
        binding.editTextCard.setBackgroundColor(backgroundColor)
        binding.leftIcon.setImageResource(leftIcon)
        binding.rightIcon.setImageResource(rightIcon)
        // A null hintColor leaves the current hint color untouched.
        hintColor?.let { binding.editText.setHintTextColor(hintColor) }

    }

    /**
     * Style values other than the three constants are ignored.
     */
    fun setStyle(style: Int, context: Context) {
        when (style) {
            WHITE_STYLE -> {
                setCustomStyle(
                    ContextCompat.getColor(context, R.color.black),
                    ContextCompat.getColor(context, R.color.white),
                    R.drawable.ic_location_black,
                    darkRightIcon, ContextCompat.getColor(context, R.color.black_50)
                )
            }
            GREY_STYLE -> {
                setCustomStyle(
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, R.color.greyish_brown),
                    R.drawable.ic_location_white,
                    lightRightIcon,
                    ContextCompat.getColor(context, R.color.white)
                )
            }
            ORANGE_STYLE -> {
                setCustomStyle(
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, R.color.tomato),
                    R.drawable.ic_location_white,
                    lightRightIcon, ContextCompat.getColor(context, R.color.black_50)
                )
                // Runs after setCustomStyle, so the hint ends white, not black_50.
                binding.editText.setHintTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }

    fun setOnLeftIconClick(onClick: ((view: View) -> Unit)) {
        binding.leftIcon.setOnClickListener {
            onClick(it)
        }
    }

    fun setOnRightIconClick(onClick: ((view: View) -> Unit)) {
        binding.rightIcon.setOnClickListener {
            onClick(it)
        }
    }

    fun setLeftIconVisibility(isVisible: Boolean) {
        // INVISIBLE keeps the icon's layout space, so the loader can take its place without
        // shifting the text. The right icon uses GONE and gives its space up.
        if (isVisible) binding.leftIcon.visibility = View.VISIBLE else binding.leftIcon.visibility =
            View.INVISIBLE
    }

    fun setRightIconVisibility(isVisible: Boolean) {
        if (isVisible) binding.rightIcon.visibility = View.VISIBLE else binding.rightIcon.visibility =
            View.GONE
    }

    /**
     * The loader and the left icon swap places. Hiding the loader restores the left icon even if
     * it was hidden before.
     */
    fun loader(isVisible: Boolean) {
        if (isVisible) {
            binding.loader.visibility = View.VISIBLE
            setLeftIconVisibility(false)
        } else {
            binding.loader.visibility = View.INVISIBLE
            setLeftIconVisibility(true)
        }
    }

    companion object {
        const val WHITE_STYLE = 0
        const val GREY_STYLE = 1
        const val ORANGE_STYLE = 2
    }
}
