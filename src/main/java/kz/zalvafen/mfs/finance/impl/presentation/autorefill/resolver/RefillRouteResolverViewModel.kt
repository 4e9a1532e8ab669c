/*
 * Fetches the refills once, when the view model is created, and maps each one to its UI model. It
 * then publishes them as Data for the resolver fragment to route on. As a ViewModel it outlives
 * configuration changes, so a rotation does not repeat the fetch.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.resolver

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.mfs.finance.impl.domain.analytics.RefillAnalytics
import kz.zalvafen.mfs.finance.impl.domain.model.refill.Refill
import kz.zalvafen.mfs.finance.impl.domain.repository.RefillRepository
import kz.zalvafen.mfs.finance.impl.presentation.mapper.refill.RefillUiMapper

class RefillRouteResolverViewModel(
        private val refillRepository: RefillRepository,
        private val refillUiMapper: RefillUiMapper,
        refillAnalytics: RefillAnalytics
) : ViewModel() {

    private val _viewState: MutableLiveData<ViewState<RefillRouteResolverViewState>> = MutableLiveData()
    val viewState: LiveData<ViewState<RefillRouteResolverViewState>> = _viewState

    /**
     * Both the analytics event and the load fire once per view model instance, not on every view
     * recreation.
     */
    init {
        refillAnalytics.onRefillMainPageClick()
        getRefills()
    }

    private fun getRefills() {
        viewModelScope.launchSafe {
            val refills = refillRepository.getRefills()
            onRefillsFetched(refills)
        }
    }

    private fun onRefillsFetched(refills: List<Refill>) {
        val refillsUi = refills.map { refillUiMapper.map(it) }
        // postValue is used because the coroutine may finish off the main thread, and LiveData
        // accepts postValue from any thread.
        _viewState.postValue(ViewState.Data(RefillRouteResolverViewState.OnDataFetched(refillsUi)))
    }
}
