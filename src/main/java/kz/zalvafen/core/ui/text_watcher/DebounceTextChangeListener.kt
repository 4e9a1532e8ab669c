/*
 * Forwards before- and after-change text at once but debounces onTextChanged: each edit cancels
 * the pending coroutine in scope and starts a new one, so only the last edit of a burst reaches
 * onTextChangedCallback, after debouncePeriodMs.
 */
package kz.zalvafen.core.ui.text_watcher

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebounceTextChangeListener(
    var delayOnEmptyText: Boolean = true,
    var isIgnored: Boolean = false,
    var beforeTextChangedCallback: ((String) -> Unit)? = null,
    var onTextChangedCallback: ((String) -> Unit)? = null,
    var afterTextChangedCallback: ((String) -> Unit)? = null,
    val debouncePeriodMs: Long = 800L,
    private val scope: CoroutineScope = MainScope(),
) : TextWatcher {

    private var job: Job = Job()

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        if (text != null) {
            beforeTextChangedCallback?.invoke(text.toString())
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Cancelling the previous wait is what makes it debounce: typing a, ab, abc within 800 ms
        // delivers only "abc", 800 ms after the last key.
        job.cancel()
        job = scope.launch {
            // isIgnored skips exactly one change and then clears itself, so the next edit is
            // reported again.
            if (isIgnored) {
                isIgnored = false
                return@launch
            }
            if (s == null) return@launch
            // Blank text skips the wait when delayOnEmptyText is false, so clearing the field is
            // reported at once.
            if (s.isNotBlank() || delayOnEmptyText) delay(debouncePeriodMs)
            onTextChangedCallback?.invoke(s.toString())
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            afterTextChangedCallback?.invoke(s.toString())
        }
    }
}
