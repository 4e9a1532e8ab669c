/*
 * Lists result states, each with an optional drawable icon and a text-reversal flag; Loading has
 * no icon, and only Exchange reverses text.
 */
package kz.zalvafen.core.ui.compose.widget.state.result

import kz.zalvafen.core.ui.R

enum class ResultStateType(val iconRes: Int? = null, val isTextReversed: Boolean = false) {
    Success(R.drawable.ic_checkmark_circle_72),
    Warning(R.drawable.ic_info_72),
    Error(R.drawable.ic_clear_circle_72),
    Waiting(R.drawable.ic_watch_later_72),
    Loading(),
    Exchange(R.drawable.ic_cached_72, true),
}
