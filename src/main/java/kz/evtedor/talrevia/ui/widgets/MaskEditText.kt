/*
 * A masked phone-number input that switches masks as the user types, driven by one TextWatcher
 * that every constructor attaches. The first change installs FIRST_MASK and seeds the text with a
 * leading 7. When the field later shows only the empty mask, it swaps to SECOND_MASK, and the next
 * change reinstalls FIRST_MASK.
 */
package kz.evtedor.talrevia.ui.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

import br.com.sapereaude.maskedEditText.MaskedEditText

class MaskEditText : MaskedEditText {

    companion object {

        private const val FIRST_MASK = "+# (###) ### ## ##"
        private const val EMPTY_MASK = "+_ (___) ___ __ __"
        private const val SECOND_MASK = "+7 (###) ### ## ##"
        private const val TAG = "changed"

    }

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // When only the 7 is entered, the cursor moves to index 3, after the "+7 " prefix.
                if (rawText == "7") {
                    setSelection(3)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Keeps only the first inserted character; for example, pasting "123" gives "1",
                // and a deletion gives an empty string.
                val value = if (count > 0) s.toString().substring(start, start + 1) else ""
                if (mask != FIRST_MASK) {
                    setHint("___________")
                    mask = FIRST_MASK
                    // This setText re-enters onTextChanged, which now sees FIRST_MASK and takes
                    // the else branch.
                    setText("7$value")
                    setTag(TAG)
                } else if (s.toString() == EMPTY_MASK && getTag() != null && mask == FIRST_MASK) {
                    setTag(null)
                    mask = SECOND_MASK
                }
            }
        })
    }

}
