/*
 * Runs a search screen by turning user actions into one-off effects (open a service's detail,
 * close the screen) or state changes, and by running a delayed repository search when the query
 * text changes. Each text change stores the query at once, cancels the earlier search job and
 * starts a new one; clearing uses the same path with an empty query. A short query, an empty
 * result or an error shows a status message. A non-empty result replaces the list and resets the
 * saved scroll position to the top. The job is cancelled again when the model is cleared.
 */
package kz.zalvafen.service.impl.presentation.screen.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher
import kz.zalvafen.service.impl.R
import kz.zalvafen.service.impl.domain.repository.ServiceRepository

/**
 * Wait in milliseconds before searching; typing again within it cancels the job, so the wait
 * starts over.
 */
private const val SEARCH_DELAY = 500L

/**
 * Queries shorter than this, such as a single character, never reach the repository and show the
 * warning status.
 */
private const val MINIMUM_SEARCH_TEXT_SIZE = 2

/**
 * Starts with the same warning status that a too-short query produces.
 */
internal class ServiceSearchViewModel(
    private val serviceRepository: ServiceRepository,
) : ReplyViewModel<ServiceSearchAction, ServiceSearchUiState, ServiceSearchEffect>(
    ServiceSearchUiState(
        lceState = LCEState.Status(
            title = ResourceText.Res(
                R.string.service_search_warning_text
            )
        )
    )
) {

    /**
     * The pending or running search, replaced on each new query and cancelled when the model is
     * cleared.
     */
    private var searchJob: Job? = null

    override fun action(action: ServiceSearchAction) {
        when (action) {
            is ServiceSearchAction.OnServiceItemClicked -> setEffectSafely(
                ServiceSearchEffect.OpenServiceDetail(
                    launcher = ServiceDetailLauncher(serviceId = action.serviceId)
                )
            )

            is ServiceSearchAction.OnCloseClicked -> setEffectSafely(
                ServiceSearchEffect.CloseScreen
            )

            is ServiceSearchAction.OnClearClicked -> onTextChanged(query = String.empty)

            is ServiceSearchAction.OnTextChanged -> onTextChanged(query = action.text)

            is ServiceSearchAction.OnContentScrollChanged -> {
                // Keeps the list position reported by the screen; a new non-empty result resets it
                // to index 0, offset 0.
                val newPosition = ServiceSearchUiState.ContentScrollPosition(
                    index = action.index,
                    offset = action.offset
                )
                setState(uiState.value.copy(contentScrollPosition = newPosition))
            }
        }
    }

    private fun onTextChanged(query: String) {
        // An unchanged query, such as clearing an already empty field, neither restarts the wait
        // nor repeats the search.
        if (query == uiState.value.query) return

        setState(uiState.value.copy(query = query))

        // Stops the earlier search before starting another, so two searches are not left running
        // for different queries.
        searchJob?.cancel()
        // On failure the error's message becomes the status text, or an empty text when the
        // message is null.
        searchJob = viewModelScope.launchSafe(
            onError = { error ->
                setState(uiState.value.copy(lceState = LCEState.Status(title = ResourceText.String(error.message.orEmpty()))))
            },
            block = {
                // Debounce typing before searching
                delay(SEARCH_DELAY)

                setState(uiState.value.copy(lceState = LCEState.Loading))

                if (query.length < MINIMUM_SEARCH_TEXT_SIZE) {
                    // Example: "a" has length 1, below 2, so the loading state just set is
                    // replaced by the warning.
                    setState(uiState.value.copy(lceState = LCEState.Status(title = ResourceText.Res(R.string.service_search_warning_text))))
                } else {
                    val serviceSearch = serviceRepository.getServiceSearch(query = query)
                    if (serviceSearch.searchResults.isEmpty()) {
                        // The empty-result text comes from the repository, and the earlier
                        // searchResults are left in state unchanged.
                        setState(uiState.value.copy(lceState = LCEState.Status(title = ResourceText.String(serviceSearch.searchResultsEmptyMessage))))
                    } else {
                        setState(
                            uiState.value.copy(
                                lceState = LCEState.Content,
                                searchResults = ImmutableList(serviceSearch.searchResults),
                                contentScrollPosition = ServiceSearchUiState.ContentScrollPosition(
                                    index = 0,
                                    offset = 0
                                )
                            )
                        )
                    }
                }
            }
        )

    }

    override fun onCleared() {
        searchJob?.cancel()
        super.onCleared()
    }
}
