/*
 * Drives the international calls screen: it loads countries on creation and on pull-to-refresh,
 * and turns user actions into state changes, analytics events and one-off navigation effects.
 * Every update copies the current uiState, so fields not named in a copy, such as searchText
 * during a reload, are kept.
 */
package kz.zalvafen.international.calls.impl.presentation.screen.calls

import androidx.lifecycle.viewModelScope

import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.international.calls.impl.domain.repository.IntCallsRepository
import kz.zalvafen.international.calls.impl.presentation.analytics.IntCallsAnalytics

internal class InternationalCallsViewModel(
    private val intCallsRepository: IntCallsRepository,
    private val intCallsAnalytics: IntCallsAnalytics
) : DefaultViewModel<InternationalCallsAction, InternationalCallsUiState, InternationalCallsEffect>(
    initialUiState = InternationalCallsUiState()
) {

    override fun action(action: InternationalCallsAction) {
        when (action) {
            InternationalCallsAction.OnPullToRefresh -> {
                getInternationalCallsCountries()
            }

            InternationalCallsAction.OnBackPressed -> {
                setEffectSafely(InternationalCallsEffect.BackToPreviousPage)
            }

            is InternationalCallsAction.OnConditionClicked -> {
                onConditionClicked(action.url)
            }

            is InternationalCallsAction.OnBannerClick -> {
                onBannerClicked(action.serviceId)
            }

            is InternationalCallsAction.OnSearchTextChanged -> {
                // Only the query changes here; itemsSearching derives the filtered list from it.
                setState(uiState.value.copy(searchText = action.text))
            }

            InternationalCallsAction.OnSearchFocused -> {
                intCallsAnalytics.onIntCallsSearchClick()
            }
        }
    }

    /**
     * Starts the first load as soon as the view model is constructed.
     */
    init {
        getInternationalCallsCountries()
    }

    private fun getInternationalCallsCountries() {
        // Loading is set before the request starts, so a refresh replaces shown content or an
        // error with the loading state.
        setState(uiState.value.copy(lceState = LCEState.Loading))

        // A failure reported through onError switches to Error carrying the thrown value; the
        // banner and lists from an earlier load stay in the state.
        viewModelScope.launchSafe(
            onError = {
                setState(uiState.value.copy(lceState = LCEState.Error(it)))
            },
        ) {
            val data = intCallsRepository.getIntCallsCountries(false)

            // A null result still yields Content, with a null banner and url and empty lists.
            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    banner = data?.banner,
                    url = data?.url,
                    initPopularItems = immutableListOf(data?.popularCountries.orEmpty()),
                    initPrimaryItems = immutableListOf(data?.countries.orEmpty()),
                )
            )
        }
    }

    /**
     * Logs the analytics event before emitting the navigation effect; onBannerClicked keeps the
     * same order.
     */
    private fun onConditionClicked(url: String) {
        intCallsAnalytics.onIntCallsMoreClick()
        setEffectSafely(InternationalCallsEffect.OpenCondition(url))
    }

    private fun onBannerClicked(serviceId: String) {
        intCallsAnalytics.onIntCallsBannerClick()
        setEffectSafely(InternationalCallsEffect.OpenInterCallsSale(serviceId))
    }
}
