/*
 * Exposes the pager's current page as a function that reads it again on each call.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.details

import com.google.accompanist.pager.PagerState

internal class CurrentPageProvider(
    private val pagerState: PagerState,
) : () -> Int {
    override fun invoke(): Int {
        return pagerState.currentPage
    }
}
