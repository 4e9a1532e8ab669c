package kz.talrevia.core.ui.watcher

import android.text.Editable
import android.text.TextWatcher

/**
 * Changes "123456789" with a mask like "(###) ###-###" into this "(123) 456-789"
 */
class MaskWatcher(private val mask: String, private val acceptCharacters: String = "") :
        TextWatcher {
    /**
     * Edits made below re-enter this watcher; while set, nested calls return at once, so each
     * change is reshaped only once.
     */
    private var isRunning = false
    private var isDeleting = false
    private var isAdding = false

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // A same-length replacement (count == after) counts as adding.
        isAdding = count <= after // adding size will be equal or bigger than original
        isDeleting = count > after // deleting size will be smaller than original
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable) {
        if (isRunning) {
            return
        }

        isRunning = true
        val editableLength = editable.length

        // Only text shorter than the mask is reshaped, which keeps mask[editableLength] in range.
        if (isDeleting && editableLength < mask.length) {
            // Empty text needs no change, and mask[editableLength - 1] would be out of range.
            if (editableLength <= 0) {
                isRunning = false
                return
            }

            // A separator left at the end is dropped too: deleting "4" from "(123) 4" leaves
            // "(123) ", and since mask[5] is ' ' it becomes "(123)".
            if (mask[editableLength] == '#' && mask[editableLength - 1] == '#') {
                // we don't delete when we can keep mask
            } else {
                // we delete because our mask will not have placed holder elsewhere
                editable.delete(editableLength - 1, editableLength)
            }
        }

        // if added then we may need to push
        if (isAdding && editableLength < mask.length) {
            if (editableLength <= 0) {
                isRunning = false
                return
            }

            // filter inputs
            if (acceptCharacters.isNotEmpty()) {
                // check if the character is ok
                val last = editable.last()
                // Only the last character is checked against acceptCharacters.
                var hasMatch = false
                for (c in acceptCharacters) {
                    if (c == last) {
                        hasMatch = true
                        break
                    }
                }

                if (!hasMatch) {
                    editable.delete(editableLength - 1, editableLength)
                }
            }

            // The next mask slot is a literal, so it is appended now: "(123" becomes "(123)".
            if (mask[editableLength] != '#') {
                editable.append(mask[editableLength])
            } else {
                if (mask[editableLength - 1] != '#') {
                    // Puts the skipped literal in front of the typed char: "1" becomes "(1",
                    // "(123)5" becomes "(123) 5".
                    editable.insert(editableLength - 1, mask, editableLength - 1, editableLength)
                }
            }
        }

        isRunning = false
    }

    companion object {

        /**
         * One shared instance, so its state flags are common to every field it is added to.
         */
        val PhoneNumberMaskWatcher = MaskWatcher(
            mask = "(###) ### ## ##",
            // choose only digits
            acceptCharacters = "0123456789"
        )

        /**
         * This mask has only '#' and no filter, so this watcher leaves the text as typed.
         */
        val WifiRouterPasswordMaskWatcher = MaskWatcher(
            mask = "########",
        )
    }

}
