package kz.zalvafen.core.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import kz.zalvafen.core.ui.R

/**
 * A field for a confirmation code: digits only, with a line drawn under each character slot (as
 * many slots as the field's maxLength). The pin entered listener gets the code once every slot is
 * filled. [setError] colours the lines red until the text changes.
 */
class CodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var onPinEntered: ((CharSequence) -> Unit)? = null
    private var isError = false

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = resources.displayMetrics.density * LINE_STROKE_DP
    }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        isCursorVisible = false
        background = null
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                if (isError) setError(false)
                if (s.length == pinLength) {
                    onPinEntered?.invoke(s)
                }
            }
        })
    }

    /**
     * The number of slots: the field's maxLength, or DEFAULT_PIN_LENGTH without one.
     */
    private val pinLength: Int
        get() = filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max
            ?: DEFAULT_PIN_LENGTH

    fun setOnPinEnteredListener(listener: (CharSequence) -> Unit) {
        onPinEntered = listener
    }

    fun setError(isError: Boolean) {
        this.isError = isError
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        linePaint.color = ContextCompat.getColor(
            context,
            if (isError) R.color.common_additional_red else R.color.common_text_primary,
        )
        val slotWidth = (width - paddingStart - paddingEnd).toFloat() / pinLength
        val gap = slotWidth * SLOT_GAP_RATIO
        val y = (height - paddingBottom).toFloat()
        for (slot in 0 until pinLength) {
            val start = paddingStart + slot * slotWidth + gap
            canvas.drawLine(start, y, start + slotWidth - 2 * gap, y, linePaint)
        }
    }

    private companion object {
        const val DEFAULT_PIN_LENGTH = 4
        const val LINE_STROKE_DP = 2f
        const val SLOT_GAP_RATIO = 0.1f
    }
}
