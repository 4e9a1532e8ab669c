package kz.evtedor.talrevia.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Only onTextChanged forwards; the block gets the full current text, and its return value is
 * ignored.
 */
inline fun TextView.doOnTextChange(crossinline block: (CharSequence?) -> Any) {
    addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            block.invoke(p0)
        }

        override fun afterTextChanged(p0: Editable?) {}
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    })
}
