package kz.zalvafen.core.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import kz.zalvafen.core.ui.databinding.LayoutInputFieldBinding

/**
 * A labelled text field with helper and error text under it. Input can be limited to a set of
 * characters and shaped by a mask (see [setMaskWatcher]).
 */
class InputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutInputFieldBinding.inflate(LayoutInflater.from(context), this)

    private var maskWatcher: TextWatcher? = null

    fun setLabel(label: String) {
        binding.inputFieldInputWrapper.hint = label
    }

    fun setHelperText(text: String) {
        binding.inputFieldInputWrapper.helperText = text
    }

    /**
     * Shows text as the field's error; null removes the error.
     */
    fun setErrorText(text: String?) {
        binding.inputFieldInputWrapper.error = text
    }

    /**
     * Shows text in the field; with isEditable false the field only displays it.
     */
    fun setText(text: String, isEditable: Boolean) {
        binding.inputFieldEditText.setText(text)
        binding.inputFieldEditText.isEnabled = isEditable
    }

    /**
     * Sets the keyboard type of the field, an InputType value such as TYPE_CLASS_NUMBER.
     */
    fun setInputType(inputType: Int) {
        binding.inputFieldEditText.inputType = inputType
    }

    /**
     * Only these characters can be typed.
     */
    fun setAvailableDigits(digits: String) {
        binding.inputFieldEditText.keyListener = DigitsKeyListener.getInstance(digits)
    }

    /**
     * Sets the keyboard's action button, and onAction to run when it is pressed.
     */
    fun setImeAction(imeAction: Int, onAction: () -> Unit) {
        binding.inputFieldEditText.imeOptions = imeAction
        binding.inputFieldEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == imeAction) {
                onAction()
                true
            } else {
                false
            }
        }
    }

    /**
     * Shapes the input by maskPlaceholder, where each "[0…]" group holds that many digits and every
     * other character is shown as it is, e.g. "+7 ([000]) [000] [00] [00]". After each change,
     * afterTextChanged gets the digits typed into the slots and whether every slot is filled.
     */
    fun setMaskWatcher(
        maskPlaceholder: String,
        afterTextChanged: (extractedValue: String, isComplete: Boolean) -> Unit,
    ) {
        val editText = binding.inputFieldEditText
        maskWatcher?.let(editText::removeTextChangedListener)
        val mask = DigitMask(maskPlaceholder)
        val watcher = object : TextWatcher {
            private var isFormatting = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                if (isFormatting) return
                val digits = mask.extractDigits(s.toString())
                val formatted = mask.format(digits)
                if (formatted != s.toString()) {
                    isFormatting = true
                    s.replace(0, s.length, formatted)
                    isFormatting = false
                }
                afterTextChanged(digits, digits.length == mask.slotCount)
            }
        }
        maskWatcher = watcher
        editText.addTextChangedListener(watcher)
    }

    /**
     * A mask of digit slots ('0' inside square brackets) and literal characters.
     */
    private class DigitMask(placeholder: String) {

        /**
         * Each element is a literal character, or null for a digit slot.
         */
        private val elements: List<Char?> = buildList {
            var inSlots = false
            placeholder.forEach { char ->
                when {
                    char == '[' -> inSlots = true
                    char == ']' -> inSlots = false
                    inSlots -> add(null)
                    else -> add(char)
                }
            }
        }

        /**
         * The literal characters before the first slot, e.g. "+7 (".
         */
        private val prefix: String = elements.takeWhile { it != null }.joinToString("")

        val slotCount: Int = elements.count { it == null }

        /**
         * The digits of text that belong to the slots: the mask's prefix, whole or with some of its
         * characters missing, is skipped at the start of the text, and digits beyond the last slot
         * are dropped.
         */
        fun extractDigits(text: String): String =
            text.substring(prefixLength(text)).filter(Char::isDigit).take(slotCount)

        private fun prefixLength(text: String): Int {
            if (text.startsWith(prefix)) return prefix.length
            var index = 0
            var matchedLiteral = false
            for (char in prefix) {
                if (index < text.length && text[index] == char) {
                    index++
                    if (!char.isDigit()) matchedLiteral = true
                }
            }
            return if (matchedLiteral) index else 0
        }

        /**
         * Fills the slots with digits. Literals are shown up to the last filled slot; no digits
         * give an empty text.
         */
        fun format(digits: String): String {
            if (digits.isEmpty()) return ""
            var digitIndex = 0
            return buildString {
                for (element in elements) {
                    if (element == null) {
                        if (digitIndex == digits.length) break
                        append(digits[digitIndex++])
                    } else {
                        if (digitIndex == digits.length && digitIndex > 0) break
                        append(element)
                    }
                }
            }
        }
    }
}
