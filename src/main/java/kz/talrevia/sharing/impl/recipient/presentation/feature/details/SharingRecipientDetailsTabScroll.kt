/*
 * Selects a tab by name, then animates the pager to that name's position in the UI state's tab
 * list.
 */
package kz.talrevia.sharing.impl.recipient.presentation.feature.details

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState

internal class SharingRecipientDetailsTabScroll(
    private val name: String,
    private val uiState: SharingRecipientDetailsUiState,
    private val pagerState: PagerState,
    private val selectedTab: MutableState<String>,
) {
    suspend operator fun invoke() {
        // The selected tab is set before the suspending scroll, so the tab changes at once, not
        // after the animation ends.
        selectedTab.value = name
        pagerState.animateScrollToPage(
            page = uiState.tabs.indexOf(element = name)
        )
    }
}
