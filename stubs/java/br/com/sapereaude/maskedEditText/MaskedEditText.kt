/*
 * Stand-in for the MaskedEditText view of the edittext-mask library (package br.com.sapereaude.maskedEditText),
 * written from its callers in this app: a text field with a mask ('#' marks a place for one typed
 * character) whose rawText is the typed characters without the mask's fixed characters.
 */
package br.com.sapereaude.maskedEditText

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

open class MaskedEditText : EditText {

    constructor(context: Context?) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /** The mask; '#' stands for one typed character, every other character is fixed. */
    var mask: String? = null

    /** The typed characters: the text at the mask's '#' places, or the whole text without a mask. */
    val rawText: String
        get() {
            val value = text?.toString().orEmpty()
            val currentMask = mask ?: return value
            val raw = StringBuilder()
            value.forEachIndexed { index, char ->
                if (index >= currentMask.length || currentMask[index] == MASK_CHAR) {
                    if (char != PLACEHOLDER_CHAR) raw.append(char)
                }
            }
            return raw.toString()
        }

    private companion object {
        const val MASK_CHAR = '#'
        const val PLACEHOLDER_CHAR = '_'
    }
}
