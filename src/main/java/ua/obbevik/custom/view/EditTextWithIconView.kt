/*
 * A compound input field: a RelativeLayout that inflates a bound layout and configures the views
 * in it. The layout holds an EditText, a TextView that mirrors it, an image, an error label, a
 * grey hint, a right button, a promo-code button and a down arrow. Each constructor inflates the
 * binding, adds its root to this view and attaches a watcher that clears the error once text is
 * typed. setInputType switches between editable modes and read-only modes, where the TextView
 * stands in for the EditText and the whole view takes clicks. The maxLength field is shared by
 * setMaxLength, setText and setContent, and child view state travels inside a custom SavedState.
 */
package ua.obbevik.custom.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import ua.obbevik.R
import ua.obbevik.databinding.EditTextWitchIconViewLayoutBinding
import ua.obbevik.extention.restoreChildViewStates
import ua.obbevik.extention.saveChildViewStates

class EditTextWithIconView : RelativeLayout {

    /**
     * Assigned first in every constructor, before initView, because setupEditText reads it.
     */
    private lateinit var binding: EditTextWitchIconViewLayoutBinding

    /**
     * Zero until setMaxLength runs. setText and setContent move the cursor to the end only when
     * the text is shorter than this, so with the default 0 the cursor is never moved.
     */
    private var maxLength: Int = 0

    constructor(context: Context) : super(context) {
        // Inflated without a parent, so the root is attached by the addView call below.
        binding = EditTextWitchIconViewLayoutBinding.inflate(LayoutInflater.from(this.getContext()))
        addView(binding.getRoot())
        this.initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = EditTextWitchIconViewLayoutBinding.inflate(LayoutInflater.from(this.getContext()))
        addView(binding.getRoot())
        this.initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = EditTextWitchIconViewLayoutBinding.inflate(LayoutInflater.from(this.getContext()))
        addView(binding.getRoot())
        this.initView()
    }

    private fun initView() {
        this.setupEditText()
    }

    /**
     * Keys that setInputType compares against; any other string leaves the field unchanged.
     */
    companion object {
        const val TEXT: String = "text"
        const val PICKER: String = "picker"
        const val NUMBER: String = "number"
        const val VISIBLE_PASSWORD: String = "visible password"
    }

    private fun setupEditText() {
        this.binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
            // Non-empty text restores full alpha and calls setError(null), so an error shown by
            // setError disappears as soon as the user types.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length == 0) {
                    binding.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                } else {
                    binding.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    binding.editText.setAlpha(1f)
                    setError(null)
                }
            }
        })
    }

    fun setWhiteBackground(context: Context) {
        binding.topItem.background = ContextCompat.getDrawable(context, R.drawable.white_5dp)
    }

    fun setAcceptPromocodeBtnVisibility(isVisible: Boolean) {
        binding.acceptPromocodeBtn.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
    /**
     * A non-null listener shows the button; null hides it and passes null on as its click
     * listener.
     */
    fun setAcceptPromocodeBtn(onClickListener: OnClickListener?) {
        if (onClickListener != null) {
            binding.acceptPromocodeBtn.visibility = View.VISIBLE
        } else {
            binding.acceptPromocodeBtn.visibility = View.GONE
        }
        binding.acceptPromocodeBtn.setOnClickListener(onClickListener)
    }

    /**
     * Replaces every existing input filter with a single LengthFilter, so with 5 a sixth typed
     * character is dropped. The value is also kept for the cursor rule in setText.
     */
    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(maxLength)
        binding.editText.setFilters(filterArray)
    }

    /**
     * Null or empty text hides the label and restores the normal background; any other text shows
     * it with the error background.
     */
    fun setError(errorString: String?) {
        if (errorString != null && errorString.length > 0) {
            binding.error.visibility = View.VISIBLE
            binding.error.text = errorString
            binding.item.setBackgroundResource(R.drawable.edit_text_error_background)

        } else {
            binding.error.visibility = View.GONE
            binding.item.setBackgroundResource(R.drawable.black_two_5dp)
        }
    }

    /**
     * A click anywhere on the container moves focus to the EditText; this replaces any click
     * listener set on the container before.
     */
    private fun setFocusRequestOnClickListener() {
        setOnClickListener { binding.editText.requestFocusFromTouch() }
    }

    fun setInputType(inputType: String?) {
        this.setInputType(inputType, null)
    }

    /**
     * TEXT and PICKER disable the EditText; with a listener they hide it, copy its current text
     * into the TextView and send clicks on the whole view to the listener. PICKER also copies the
     * hint and shows the down arrow even without a listener. Null or an unknown key does nothing.
     * The container click listener set here and the one set by setContent replace each other, so
     * the later call decides.
     */
    fun setInputType(inputType: String?, onClickListener: OnClickListener?) {
        if (inputType != null) when (inputType) {
            TEXT -> {
                binding.editText.isEnabled = false
                if (onClickListener != null) {
                    binding.editText.visibility = View.GONE
                    binding.editTextTv.visibility = View.VISIBLE
                    binding.editTextTv.text = binding.editText.text
                    setOnClickListener(onClickListener)
                }
            }
            PICKER -> {
                binding.editText.isEnabled = false
                if (onClickListener != null) {
                    binding.editText.visibility = View.GONE
                    binding.editTextTv.visibility = View.VISIBLE
                    binding.editTextTv.text = binding.editText.text
                    binding.editTextTv.hint = binding.editText.hint
                    setOnClickListener(onClickListener)
                }
                binding.downArrow.visibility = View.VISIBLE
            }
            NUMBER -> this.binding.editText.inputType = InputType.TYPE_CLASS_NUMBER
            VISIBLE_PASSWORD -> {
                // The password variation would set a monospace font; the field keeps the app's font.
                val font = this.binding.editText.typeface
                // The typeface is read before this assignment and reassigned after it, so the
                // order of these three statements matters.
                this.binding.editText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                this.binding.editText.typeface = font
            }
        }
    }

    /**
     * Disabling sets TYPE_NULL so no input method edits the field. Enabling resets to plain
     * TYPE_CLASS_TEXT, which overrides a NUMBER or VISIBLE_PASSWORD type set earlier by
     * setInputType.
     */
    fun setEnabledEditText(isEnabled: Boolean) {
        this.binding.editText.isFocusable = isEnabled
        this.binding.editText.isFocusableInTouchMode = isEnabled
        if (isEnabled) {
            this.binding.editText.inputType = InputType.TYPE_CLASS_TEXT
        } else {
            this.binding.editText.inputType = InputType.TYPE_NULL

        }
    }

    fun getText(): String {
        return this.binding.editText.text.toString()
    }

    /**
     * The JvmName annotations give these accessors JVM names that do not clash with the explicit
     * getText and setText methods.
     */
    var text: String
        @JvmName("text") get() = getText()
        @JvmName("text") set(value) = setText(value)

    /**
     * Null is ignored. With maxLength 10, the text "abc" puts the cursor at 3, while a
     * 10-character text leaves the cursor where EditText.setText left it.
     */
    fun setText(text: String?) {
        if (text != null) {
            this.binding.editText.setText(text)
            if (text.length > 0 && text.length < maxLength) {
                this.binding.editText.setSelection(text.length)
            }
        }
    }

    fun setContent(
        imageId: Int,
        text: String? = "",
        textHint: String? = "",
        greyHint: String? = ""
    ) {
        binding.imageCard.setImageResource(imageId)
        if (text != null) {
            binding.editText.setText(text)
            if (text.length > 0 && text.length < maxLength) {
                binding.editText.setSelection(text.length)
            }
        }
        binding.editText.hint = textHint
        // Mirrors every edit into the TextView that TEXT and PICKER modes show in place of the
        // EditText.
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.editTextTv.text = binding.editText.text.toString()
            }
        })
        // A hint made only of spaces counts as empty and stays hidden; both branches install the
        // focus-on-click listener.
        if (greyHint != null && greyHint.trim().length > 0) {
            binding.greyHint.text = greyHint
            binding.greyHint.visibility = View.VISIBLE
            this.setFocusRequestOnClickListener()
        } else {
            binding.greyHint.visibility = View.GONE
            this.setFocusRequestOnClickListener()
        }
    }

    /**
     * The button is made visible on every call, whatever listener is passed.
     */
    fun setRightBtn(drawable_id: Int, onClickListener: OnClickListener?) {
        binding.rightBtn.visibility = View.VISIBLE
        binding.rightBtn.setImageResource(drawable_id)
        binding.rightBtn.setOnClickListener(onClickListener)
    }

    fun removeRightBtn() {
        binding.rightBtn.visibility = View.GONE
    }

    /**
     * Carries the children's states next to the superclass state, so they travel with this view's
     * own entry in the saved hierarchy.
     */
    internal class SavedState : BaseSavedState {
        internal var childrenStates: SparseArray<Parcelable>? = null

        constructor(superState: Parcelable?) : super(superState)

        /**
         * Reads the superclass state first and the sparse array second, the same order that
         * writeToParcel writes them.
         */
        constructor(`in`: Parcel) : super(`in`) {
            Log.i("SavedState", "Reading children children state from sparse array")
            this.childrenStates = `in`.readSparseArray(javaClass.classLoader)
        }

        /*
     * (non-Javadoc)
     *
     * @see android.view.View.BaseSavedState#writeToParcel(android.os.Parcel,
     * int)
     */
        override fun writeToParcel(out: Parcel, flags: Int) {
            Log.i("SavedState", "Writing children state to sparse array")
            // The superclass state is written before the array to match the reading constructor.
            super.writeToParcel(out, flags)
            @Suppress("UNCHECKED_CAST")
            out.writeSparseArray(this.childrenStates as SparseArray<Any>)
        }

        companion object {
            /*
             * (non-Javadoc)
             *
             * @see android.os.Parcelable
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(`in`: Parcel): SavedState {
                    return SavedState(`in`)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View#onSaveInstanceState()
     */
    public override fun onSaveInstanceState(): Parcelable {
        Log.i("SavedState", "onSaveInstanceState")

        // Wraps the superclass state so that onRestoreInstanceState can hand it back to super.
        val ss = SavedState(super.onSaveInstanceState())

        // Save children
        ss.childrenStates = saveChildViewStates(this)
        return ss
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View#onRestoreInstanceState(android.os.Parcelable)
     */
    public override fun onRestoreInstanceState(state: Parcelable) {
        Log.i("SavedState", "onRestoreInstanceState")
        // A state that is not a SavedState goes to super as is; a SavedState without a children
        // array restores only the superclass part.
        val ss = state as? SavedState
        if (ss != null) {
            super.onRestoreInstanceState(ss.superState)

            // Restore children
            if (ss.childrenStates != null) {
                restoreChildViewStates(this, ss.childrenStates!!)
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View#dispatchSaveInstanceState(android.util.SparseArray)
     */
    // Children states are kept in SavedState instead of the shared container
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Otherwise each child would save into the shared container under its id, and two
        // instances of this view on one screen would overwrite each other's child states because
        // their children share ids.
        dispatchFreezeSelfOnly(container)
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.view.View#dispatchRestoreInstanceState(android.util.SparseArray)
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Matches dispatchFreezeSelfOnly, so the children are not restored from the shared
        // container; onRestoreInstanceState restores them instead.
        dispatchThawSelfOnly(container)
    }

    fun hideDownArrow() {
        binding.downArrow.visibility = View.GONE
    }

    /**
     * True shows black text and the down arrow. False greys the text and makes the arrow
     * INVISIBLE, which keeps its layout space, unlike GONE in hideDownArrow.
     */
    fun setDeffered(isDeferred: Boolean) {
        if (isDeferred) {
            binding.editText.setTextColor(ContextCompat.getColor(this.context, R.color.black))
            binding.downArrow.visibility = View.VISIBLE
        } else {
            binding.editText.setTextColor(ContextCompat.getColor(this.context, R.color.black_26))
            binding.downArrow.visibility = View.INVISIBLE
        }
    }

    /**
     * Watchers added here run alongside the internal ones added by setupEditText and setContent.
     */
    fun addTextChangedListener(textWatcher: TextWatcher) {
        binding.editText.addTextChangedListener(textWatcher)
    }

    fun setAcceptPromocodeBtnTextColor(color: Int) {
        binding.acceptPromocodeBtn.setTextColor(color)
    }

    fun doAfterTextChanged(afterTextChanged: (text: Editable?) -> Unit) {
        binding.editText.doAfterTextChanged(afterTextChanged)
    }

    /**
     * The lambda's Boolean is returned to the EditText as whether the action was handled.
     */
    fun setOnEditorActionListener(onEditorActionListener: (TextView, Int, KeyEvent?) -> Boolean) {
        binding.editText.setOnEditorActionListener { v, actionId, event ->
            onEditorActionListener(v, actionId, event)
        }
    }

    /**
     * Gives callers direct access to the inner EditText for anything these setters do not cover.
     */
    fun getEditText(): EditText {
        return binding.editText
    }


}
