/*
 * Fetches the detail once, on creation, and exposes its serviceConnected flag wrapped in an Event
 * that the resolver fragment routes on.
 */
package kz.talrevia.alga.feature.router.resolver

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kz.talrevia.alga.feature.detail.domain.repository.AlgaDetailRepository
import kz.zalvafen.core.domain.Response
import kz.zalvafen.core.domain.util.Event

class RouteResolverViewModel(
    private val algaDetailRepository: AlgaDetailRepository
) : ViewModel() {

    private val _isConnected = MutableLiveData<Event<Boolean>>()
    fun isConnected(): LiveData<Event<Boolean>> = _isConnected

    init {
        getDetail()
    }

    private fun getDetail() {
        viewModelScope.launch {
            // A failure sets nothing, so observers never receive a value and no navigation
            // follows.
            when (val response = algaDetailRepository.getDetail()) {
                is Response.Success -> {
                    // viewModelScope runs on the main thread, so value can be set directly.
                    _isConnected.value = Event(response.data.serviceConnected)
                }
                is Response.Failure -> {}
            }
        }
    }

}
