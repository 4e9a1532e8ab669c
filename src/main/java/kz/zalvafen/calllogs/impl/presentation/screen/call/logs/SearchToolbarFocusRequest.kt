package kz.zalvafen.calllogs.impl.presentation.screen.call.logs

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

// Effect body that moves the focus to the search field.
internal fun SearchToolbarFocusRequest(focusRequester: FocusRequester): suspend CoroutineScope.() -> Unit = {
    focusRequester.requestFocus()
}
