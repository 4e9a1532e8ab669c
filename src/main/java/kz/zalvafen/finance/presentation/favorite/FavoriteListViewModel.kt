/*
 * Keeps the favorites paging state and the deletion flow, and reports to the fragment through one
 * LiveData of Event-wrapped ViewState values. Pages of LIMIT items come from FavoriteRepository
 * and are appended to favorites, while offset and total track progress. A favorite picked for
 * deletion waits in favoriteToDelete and favoriteToDeletePosition until onDeleteFavoriteConfirmed
 * runs, so onCloseIconClick must come first. Item taps fetch payment or transfer details and emit
 * them mapped to UI models. Every repository failure becomes an Error state.
 */
package kz.zalvafen.finance.presentation.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.zalvafen.core.domain.Response
import kz.zalvafen.core.domain.util.Event
import kz.zalvafen.core.ui.model.LoadingType
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.finance.domain.analytics.FavoriteAnalytics
import kz.zalvafen.finance.domain.model.favorite.Favorite
import kz.zalvafen.finance.domain.model.favorite.FavoriteContent
import kz.zalvafen.finance.domain.model.favorite.PaymentDetails
import kz.zalvafen.finance.domain.model.favorite.TransferDetails
import kz.zalvafen.finance.domain.model.main.operations.FinanceOperationType
import kz.zalvafen.finance.domain.repository.FavoriteRepository
import kz.zalvafen.finance.presentation.mapper.favorite.TransferDetailsUiMapper
import kz.zalvafen.finance.presentation.mapper.payment.regular.MfsFieldDataUiMapper
import kz.zalvafen.finance.presentation.mapper.payment.regular.PaymentServiceUiMapper
import kz.zalvafen.finance.presentation.model.favorite.FavoriteUi

private const val LIMIT = 15

/**
 * ViewModel for favorites.
 */
class FavoriteListViewModel(
    private val favoriteRepository: FavoriteRepository,
    private val mfsFieldDataUiMapper: MfsFieldDataUiMapper,
    private val paymentServiceUiMapper: PaymentServiceUiMapper,
    private val transferDetailsUiMapper: TransferDetailsUiMapper,
    private val favoriteAnalytics: FavoriteAnalytics,
    private val ioContext: CoroutineContext = Dispatchers.IO
) : ViewModel() {

    companion object {
        const val LIMIT = 15
    }

    /**
     * Holds every loaded page in order. This same list instance is passed in each
     * OnFavoriteFetched state.
     */
    private val favorites = mutableListOf<Favorite>()

    /**
     * The start index for the next page request. It grows by LIMIT per successful page (0, 15, 30)
     * and drops by one per deletion.
     */
    private var offset = 0

    /**
     * The count reported with the latest page. It is 0 before any fetch and after a refresh.
     */
    private var total = 0

    private var favoriteToDelete: Favorite? = null

    private var favoriteToDeletePosition: Int? = null

    private var fetchJob: Job? = null

    /**
     * True from the start of a page fetch until its success or failure handler runs.
     */
    var isLoading = false
        private set

    private val _viewState = MutableLiveData<Event<ViewState<FavoriteListViewState>>>()
    val viewState: LiveData<Event<ViewState<FavoriteListViewState>>> = _viewState

    fun onItemClick(item: Favorite) {
        // Loading is emitted at once. Only PAYMENT and TRANSFER then fetch details, with the id
        // converted by toInt.
        _viewState.value = Event(ViewState.Loading(LoadingType.Progress))
        viewModelScope.launch {
            when (item.type) {
                FinanceOperationType.PAYMENT -> fetchPaymentDetails(item.id.toInt())
                FinanceOperationType.TRANSFER -> fetchTransferDetails(item.id.toInt())
                else -> Unit
            }
        }
    }

    fun onCloseIconClick(item: Favorite) {
        favoriteAnalytics.onDeleteFavoriteClick(item.code)
        favoriteToDelete = item
        // indexOf returns the first equal element's index, or -1 if the item is absent. The
        // fragment later removes this index from the adapter.
        favoriteToDeletePosition = favorites.indexOf(item)
        val viewState = FavoriteListViewState.OnFavoriteToDeleteReady(
            FavoriteUi(item.title, item.subTitle, item.imageLink)
        )
        _viewState.value = Event(ViewState.Data(viewState))
    }

    /**
     * This is also true before the first fetch, when both sides are 0. For example, with total 40,
     * pages of 15, 15 and 10 reach 40 items, and loading stops.
     */
    fun hasLoadedAllItems() = total == favorites.size

    fun onLoadMore() {
        // No earlier job is cancelled here. fetchJob only keeps a reference to the newest job.
        fetchJob = viewModelScope.launch {
            fetchFavorites()
        }
    }

    fun onRefresh() {
        // The pending fetch is cancelled, then the list and counters reset so paging restarts from
        // offset 0.
        fetchJob?.cancel()
        favorites.clear()
        offset = 0
        total = 0
        fetchJob = viewModelScope.launch {
            fetchFavorites()
        }
    }

    fun onDeleteFavoriteConfirmed() {
        _viewState.value = Event(ViewState.Loading(LoadingType.Progress))
        viewModelScope.launch {
            // Requires onCloseIconClick to have run first. Otherwise this non-null assertion
            // throws inside the coroutine.
            val favorite = favoriteToDelete!!
            val id = favorite.id.toInt()

            deleteFavorite(id)
        }
    }

    private suspend fun fetchTransferDetails(id: Int) {
        when (val response = favoriteRepository.getTransferDetails(id)) {
            is Response.Success -> onTransferDetailsFetched(response.data)
            is Response.Failure -> onError(response.data)
        }
    }

    private fun onTransferDetailsFetched(details: TransferDetails) {
        val viewState = FavoriteListViewState.OnTransactionDetailsReady(
            transferDetailsUiMapper.map(details)
        )
        // These handlers use postValue, so observers receive the value later on the main thread.
        _viewState.postValue(Event(ViewState.Data(viewState)))
    }

    private suspend fun fetchPaymentDetails(id: Int) {
        when (val response = favoriteRepository.getPaymentDetails(id)) {
            is Response.Success -> onPaymentDetailsFetched(response.data)
            is Response.Failure -> onError(response.data)
        }
    }

    private fun onPaymentDetailsFetched(details: PaymentDetails) {
        val viewState = FavoriteListViewState.OnPaymentsDetailsReady(
            details.fields.map { mfsFieldDataUiMapper.map(it) },
            paymentServiceUiMapper.map(details.service)
        )
        _viewState.postValue(Event(ViewState.Data(viewState)))
    }

    /**
     * Only the repository call runs on ioContext; the paging state is read and updated on the
     * caller's context, and states are emitted through postValue.
     */
    private suspend fun fetchFavorites() {
        isLoading = true
        // The offset is copied before the switch to ioContext, so the request uses the value read
        // at call time.
        val currentOffset = offset
        val response = withContext(ioContext) { favoriteRepository.getFavorites(currentOffset, LIMIT) }
        when (response) {
            is Response.Success -> onFavoritesFetched(response.data)
            is Response.Failure -> onError(response.data)
        }
    }

    private fun onFavoritesFetched(favoriteContent: FavoriteContent) {
        isLoading = false
        // Offset advances by LIMIT however many items came back. Total is replaced with the new
        // value, not added to it.
        offset += LIMIT
        total = favoriteContent.total
        favorites.addAll(favoriteContent.favorites)

        val viewState =
            FavoriteListViewState.OnFavoriteFetched(favorites)
        _viewState.postValue(Event(ViewState.Data(viewState)))
    }

    private suspend fun deleteFavorite(favoriteId: Int) {
        when (val response = favoriteRepository.deleteFavorite(favoriteId)) {
            is Response.Success -> onFavoriteDeleted()
            is Response.Failure -> onError(response.data)
        }
    }

    private fun onFavoriteDeleted() {
        // One item fewer now exists, so total and offset each drop by one. With offset 30 after
        // two pages, one deletion makes the next request start at 29.
        total--
        offset--
        favoriteToDelete?.let {
            favorites.remove(it)
        }
        // An empty list means the last favorite is gone, and the fragment exits. Otherwise the
        // stored position is sent so only that single row is removed.
        val viewState = if (favorites.isEmpty()) {
            FavoriteListViewState.OnFavoritesAreEmpty
        } else {
            FavoriteListViewState.OnFavoriteDeleted(favoriteToDeletePosition!!)
        }
        _viewState.postValue(Event(ViewState.Data(viewState)))
    }

    private fun onError(error: Throwable) {
        // Clearing isLoading lets the pull view request a page again after a failure.
        isLoading = false
        _viewState.postValue(Event(ViewState.Error(error)))
    }
}
