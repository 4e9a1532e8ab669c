/*
 * Loads the offer history from the repository, turns it into UI state and maps user actions to
 * navigation effects, with state and effects delegated to DefaultScreenController. Every load goes
 * through getData: on creation, on refresh, on a submitted filter and on an update event. getData
 * first shows shimmer placeholders and then starts a request tagged with a rising id, so only the
 * newest response or error is applied. Filter choices made in the bottom sheet come back as
 * navigation results and are sent through action again.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.history

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.util.ext.getEmpty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.model.OnUpdateOffersEvent
import kz.zalvafen.gamification.offers.impl.R
import kz.zalvafen.gamification.offers.impl.domain.repository.OffersRepository
import kz.zalvafen.gamification.offers.impl.presentation.analytics.OffersAnalytics
import kz.zalvafen.gamification.offers.impl.presentation.screen.filter.SuccessfulHistoryFilterResult

private const val OFFERS_HISTORY_SHIMMER_COUNT = 4

internal class OffersHistoryViewModel(
    private val offersRepository: OffersRepository,
    private val offersAnalytics: OffersAnalytics
) : ViewModel(),
    ScreenController<OffersHistoryAction, OffersHistoryUiState, OffersHistoryEffect> by DefaultScreenController(
        initialState = OffersHistoryUiState()
    ) {

    /**
     * Counts the loads started so far. A coroutine may write state only while its id still equals
     * this value. For example, filter A starts request 1 and filter B starts request 2; if request
     * 1 finishes last, its result is dropped.
     */
    private var latestRequestId = 0

    /**
     * Loads the unfiltered history as soon as the view model is created.
     */
    init {
        getData(type = null)
    }

    override fun action(action: OffersHistoryAction) {
        when (action) {
            is OffersHistoryAction.OnOfferClicked -> {
                setEffectSafely(
                    OffersHistoryEffect.OpenDetailsPage(
                        id = action.id,
                        toolbarTitle = ResourceText.Res(R.string.foryou_offers_history_detail_title)
                    )
                )
            }
            OffersHistoryAction.OnCloseClicked -> onCloseClicked()
            is OffersHistoryAction.OnNavigationResult -> {
                // Any other navigation result is ignored.
                when (val result = action.result) {
                    is SuccessfulHistoryFilterResult -> handleSuccessfulFilterResult(result)
                    is OnUpdateOffersEvent -> getData(type = null)
                    else -> Unit
                }
            }

            OffersHistoryAction.OnFilterClick -> openFilterFragment()
            is OffersHistoryAction.OnFilterSubmitted -> {
                // The filter title is logged before the reload starts.
                offersAnalytics.onShowSortClicked(action.title)
                onOfferChosen(action.type, action.title)
            }

            OffersHistoryAction.OnRefreshOffers -> refreshOffers()
        }
    }

    private fun onCloseClicked() {
        setEffectSafely(OffersHistoryEffect.CloseScreen)
    }

    private fun onOfferChosen(type: String?, title: String) {
        getData(type = type, title = title)
    }

    private fun refreshOffers() {
        getData(type = null)
    }

    /**
     * The loading state is a copy, so earlier histories stay in it while loading. Calls that pass
     * no title reset the title to empty, which clears any filter title shown before.
     */
    private fun getData(type: String?, title: String = String.getEmpty()) {
        setState(
            uiState.value.copy(
                title = title,
                lceState = LCEState.Loading,
                shimmerList = getShimmerList()
            )
        )

        // Pre-increment, so the first request gets id 1 and the id stored in the field always
        // belongs to the newest request.
        val requestId = ++latestRequestId
        viewModelScope.launchSafe(
            onError = {
                if (requestId == latestRequestId) {
                    // Builds a fresh state rather than a copy, so histories, title and shimmer
                    // list go back to their defaults under the error.
                    setState(OffersHistoryUiState(lceState = LCEState.Error(it)))
                }
            },
            block = {
                val response = offersRepository.getOffersHistory(type)
                if (requestId != latestRequestId) return@launchSafe
                val historiesBlocks = response.histories
                setState(
                    if (historiesBlocks.isNotEmpty()) {
                        // A non-empty list shows Content. The title and shimmer list set during
                        // loading are kept.
                        uiState.value.copy(
                            histories = immutableListOf(list = historiesBlocks),
                            defaultHistories = response.defaultHistory,
                            lceState = LCEState.Content
                        )
                    } else {
                        // An empty list shows a status view whose texts come from the response's
                        // defaultHistory. The histories from earlier state are kept but not shown
                        // as content.
                        uiState.value.copy(
                            lceState = with(response.defaultHistory) {
                                LCEState.Status(
                                    title = ResourceText.String(this.title),
                                    description = ResourceText.String(subtitle),
                                    image = ResourceImage.Res(R.drawable.ic_foryou_empty_history)
                                )
                            }
                        )
                    }
                )
            }
        )
    }

    /**
     * Logs the analytics event first, then asks the screen to open the filter sheet.
     */
    private fun openFilterFragment() {
        offersAnalytics.onHistoryOffersAllOffersClicked()
        setEffectSafely(OffersHistoryEffect.OpenFilterBottomSheet)
    }

    private fun handleSuccessfulFilterResult(result: SuccessfulHistoryFilterResult) {
        // A selected filter goes back through action as OnFilterSubmitted, so it gets the same
        // analytics and title as a direct submission. A cleared filter triggers an unfiltered
        // refresh.
        if (result.isSelected) {
            action(OffersHistoryAction.OnFilterSubmitted(result.type, result.title))
        } else {
            action(OffersHistoryAction.OnRefreshOffers)
        }
    }

    /**
     * Four placeholders of 72dp each, shown while a load is running.
     */
    private fun getShimmerList(): ImmutableList<Dp> {
        return immutableListOf(
            list = List(size = OFFERS_HISTORY_SHIMMER_COUNT) { 72.dp }
        )
    }
}
