package kz.evtedor.talrevia.ui.widgets

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The field for an SMS code: digits only, at most maxLength of them (android:maxLength, four when
 * the layout gives none). Once the code is complete, the pin-entered listener gets it.
 */
class VerifyCodeEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val codeLength: Int =
        attrs?.getAttributeIntValue(ANDROID_NS, "maxLength", DEFAULT_CODE_LENGTH) ?: DEFAULT_CODE_LENGTH

    private var onPinEntered: ((CharSequence) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(codeLength))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == codeLength) {
                    onPinEntered?.invoke(s)
                }
            }
        })
    }

    fun setOnPinEnteredListener(listener: (CharSequence) -> Unit) {
        onPinEntered = listener
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
        const val DEFAULT_CODE_LENGTH = 4
    }
}
