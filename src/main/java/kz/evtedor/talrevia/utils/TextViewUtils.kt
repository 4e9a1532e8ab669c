/*
 * Lets a caller react to each text edit in a TextView through one lambda that receives the new
 * text, leaving the before-change and after-change callbacks empty.
 */
package kz.evtedor.talrevia.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

inline fun TextView.doOnTextChange(crossinline block: (CharSequence?) -> Any) {
    addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            block.invoke(text)
        }

        override fun afterTextChanged(text: Editable?) {}
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    })
}
