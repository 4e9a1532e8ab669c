/*
 * Debounces search input and turns it into one-shot UI events. setSearch stores new text and
 * schedules searchService on a Handler. That step either hides content, asks for at least two
 * letters, or runs GetServicesSearchUseCase and publishes the results or the response's empty
 * message. getServiceDetails separately loads one service and emits a navigation map for its
 * details screen. An analytics event is sent once per instance at construction.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.search

import android.content.Context
import android.os.Handler
import android.os.Parcelable

import androidx.lifecycle.LiveData

import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.data.models.services.SearchResultDTO
import kz.evtedor.talrevia.ui.authorized.domain.GetServiceByItemUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetServicesSearchUseCase

class SearchViewModel(
    private val getServicesSearchUseCase: GetServicesSearchUseCase,
    private val getServiceByItemUseCase: GetServiceByItemUseCase,
    private val context: Context
) : CoreLaunchViewModel(getServiceByItemUseCase) {

    // Sys
    private val countryCode = ""

    // LiveData Properties
    private val _services = SingleLiveEvent<List<SearchResultDTO>>()
    val services: LiveData<List<SearchResultDTO>> get() = _services

    private val _isEmptyTextVisibility = SingleLiveEvent<Boolean>()
    val isEmptyTextVisibility: LiveData<Boolean> get() = _isEmptyTextVisibility

    private val _invisibleContent = SingleLiveEvent<Boolean>()
    val invisibleContent: LiveData<Boolean> get() = _invisibleContent

    private val _searchResultsEmptyMessage = SingleLiveEvent<String>()
    val searchResultsEmptyMessage: LiveData<String> get() = _searchResultsEmptyMessage

    private val _redirectToServiceMoreInfo = SingleLiveEvent<HashMap<String, Parcelable>>()
    val redirectToServiceMoreInfo: LiveData<HashMap<String, Parcelable>>
        get() = _redirectToServiceMoreInfo

    // Private Properties
    private var enteredText = ""
    private val handler = Handler()
    private val runnable = Runnable {
        searchService()
    }

    init {
        sendAnalyticalSimpleEvent("searchBar", javaClass.simpleName)
    }

    /**
     * Repeated identical text is ignored. Otherwise any pending search is cancelled and a new one
     * is queued 500 ms later, so typing "a" then "ab" within 500 ms runs only one search, for
     * "ab".
     */
    fun setSearch(enteredText: String) {
        if (this.enteredText != enteredText) {
            this.enteredText = enteredText
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 500)
        }
    }

    private fun searchService() {
        // True whenever there is any text, including the single-letter case below.
        _isEmptyTextVisibility.value = enteredText.isNotEmpty()

        if (enteredText.isEmpty()) {
            _invisibleContent.value = true
        } else if (enteredText.length == 1) {
            _searchResultsEmptyMessage.value =
                context.getString(R.string.faq_text_must_be_min_two_letters)
        } else {
            // The query and countryCode go to the use case as a Pair. A null or empty
            // searchResults list publishes the response's own empty message instead of results.
            getServicesSearchUseCase.execute(
                Pair(
                    enteredText,
                    countryCode
                )
            ) {
                if (it.searchResults.isNullOrEmpty()) {
                    _searchResultsEmptyMessage.value = it.searchResultsEmptyMessage
                } else {
                    _services.value = it.searchResults
                }
            }
        }
    }

    fun getServiceDetails(serviceId: String) {
        getServiceByItemUseCase.execute(serviceId) {
            // A null service emits nothing, so no navigation happens.
            if (it == null) return@execute
            _redirectToServiceMoreInfo.value =
                hashMapOf("MY_SERVICES_SERVICE_MORE_INFO_DETAILS" to it)
        }
    }
}
