/*
 * Exposes the pager's current page index as a no-argument function returning an Int.
 */
package kz.talrevia.sharing.impl.recipient.presentation.feature.details

import com.google.accompanist.pager.PagerState

internal class CurrentPageProvider(
    private val pagerState: PagerState,
) : () -> Int {
    override fun invoke() = pagerState.currentPage
}
