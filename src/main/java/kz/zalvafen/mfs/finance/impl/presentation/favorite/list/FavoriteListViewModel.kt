/*
 * Drives the favorites list screen. Each FavoriteListAction enters through action and reaches a
 * handler that calls FavoriteRepository inside viewModelScope.launchSafe. Handlers publish results
 * as copies of FavoriteListUiState or as one-off FavoriteListEffect values for navigation, closing
 * and snackbars. The repository is paged by offset, and total from the latest response is compared
 * with the list size to decide whether another page exists. After suspending calls, handlers read
 * uiState.value again, so changes made meanwhile are kept.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.mfs.common.domain.model.operation.FinanceOperationType
import kz.zalvafen.mfs.finance.api.presentation.model.payment.regular.PaymentServiceDvo
import kz.zalvafen.mfs.finance.api.presentation.model.transfer.phone.TransferDetailsUi
import kz.zalvafen.mfs.finance.api.presentation.screen.payment.PaymentLauncher
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.Favorite
import kz.zalvafen.mfs.finance.impl.domain.repository.FavoriteRepository
import kz.zalvafen.mfs.finance.impl.presentation.analytics.favorite.FavoriteListAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.favorite.operations.FavoriteOperationsLauncher
import kz.zalvafen.mfs.finance.impl.presentation.mapper.payment.regular.MfsFieldDataUiMapper
import kz.zalvafen.mfs.finance.impl.presentation.model.favorite.FavoriteUi
import kz.zalvafen.mfs.finance.impl.presentation.model.favorite.OpenFavoriteParams

/**
 * Result key for the operations screen; onMoreIconClicked passes the same text as a literal, so
 * both must be changed together.
 */
const val RESULT_KEY_FAVORITE_OPERATION: String = "RESULT_KEY_FAVORITE_OPERATION"

internal class FavoriteListViewModel(
    private val favoriteRepository: FavoriteRepository,
    private val mfsFieldDataUiMapper: MfsFieldDataUiMapper,
    private val analytics: FavoriteListAnalytics,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : DefaultViewModel<FavoriteListAction, FavoriteListUiState, FavoriteListEffect>(FavoriteListUiState()) {

    /**
     * Favorite count reported by the latest getFavorites response; it is written by the first
     * load, refresh and pagination, and read only by canLoadMoreFavorites.
     */
    private var total = 0

    init {
        loadFavorites()
    }

    override fun action(action: FavoriteListAction) {
        when (action) {
            is FavoriteListAction.OnBackButtonClicked -> onBackButtonClicked()
            is FavoriteListAction.OnRetryButtonClicked -> onRetryButtonClicked()
            is FavoriteListAction.OnRefreshFavorites -> onRefreshFavorites()
            is FavoriteListAction.OnLoadMoreFavorites -> onLoadMoreFavorites()
            is FavoriteListAction.OnScrolledToFavorite -> onScrolledToFavorite()
            is FavoriteListAction.OnFavoriteClicked -> openFavorite(action.params)
            is FavoriteListAction.OnMoreIconClicked -> onMoreIconClicked(action.favorite)
            is FavoriteListAction.OnDragStarted -> onDragStarted()
            is FavoriteListAction.OnDragStopped -> onDragStopped(
                favoriteId = action.favoriteId,
                finalPosition = action.position,
            )
            is FavoriteListAction.OnNavigationResult -> onNavigationResult(action.result)
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(FavoriteListEffect.CloseScreen)
    }

    private fun onRetryButtonClicked() {
        loadFavorites()
    }

    /**
     * Fetches the first page behind a full-screen Loading state. A failure replaces the screen
     * with LCEState.Error, unlike the other handlers, which keep the list and show a snackbar.
     */
    private fun loadFavorites() {
        viewModelScope.launchSafe(
            onError = {
                setState(uiState.value.copy(state = LCEState.Error(it)))
            }
        ) {
            setState(uiState.value.copy(state = LCEState.Loading))
            val content = favoriteRepository.getFavorites(offset = 0)
            total = content.total

            // With no stored favorites there is nothing to show, so the screen closes instead of
            // rendering an empty list.
            if (content.favorites.isEmpty()) {
                setEffectSafely(FavoriteListEffect.CloseScreen)
            } else {
                setState(
                    uiState.value.copy(
                        state = LCEState.Content,
                        favorites = ImmutableList(content.favorites),
                    )
                )
            }
        }
    }

    /**
     * Pull-to-refresh reloads offset 0 and replaces the whole list, dropping pages loaded beyond
     * the first; errors only show a snackbar.
     */
    private fun onRefreshFavorites() {
        if (uiState.value.isRefreshing) return

        viewModelScope.launchSafe(
            onError = {
                showErrorSnackbar(it)
            },
            onFinally = {
                setState(uiState.value.copy(isRefreshing = false))
            }
        ) {
            setState(uiState.value.copy(isRefreshing = true))
            val content = favoriteRepository.getFavorites(offset = 0)
            total = content.total
            // The new list reference makes any pagination still in flight discard its page at the
            // identity check below.
            setState(uiState.value.copy(favorites = ImmutableList(content.favorites)))
        }
    }

    /**
     * Appends the next page, using the number of favorites already shown as the offset; errors
     * keep the list unchanged.
     */
    private fun onLoadMoreFavorites() {
        if (!canLoadMoreFavorites()) return

        viewModelScope.launchSafe(
            onError = {
                showErrorSnackbar(it)
            },
            onFinally = {
                setState(uiState.value.copy(isPaginating = false))
            }
        ) {
            setState(uiState.value.copy(isPaginating = true))
            // The list instance is kept so its identity can be compared once the network call
            // returns.
            val loaded = uiState.value.favorites
            val size = loaded.size
            val content = favoriteRepository.getFavorites(offset = size)
            // A list replaced while the page was loading no longer matches the offset used.
            if (uiState.value.favorites !== loaded) return@launchSafe
            // Pages are appended in server order with no check for ids already present.
            val newFavorites = uiState.value.favorites + content.favorites

            total = content.total
            setState(uiState.value.copy(favorites = ImmutableList(newFavorites)))
        }
    }

    /**
     * Records the tap, copies the favorite into a FavoriteUi and asks the screen to open the
     * operations screen; FavoriteRequest results are handled in onNavigationResult.
     */
    private fun onMoreIconClicked(favorite: Favorite) {
        analytics.onMoreIconClicked(code = favorite.code)

        val item = FavoriteUi(
            id = favorite.id,
            title = favorite.title,
            subTitle = favorite.subTitle,
            imageLink = favorite.imageLink,
            code = favorite.code,
            type = favorite.type,
        )
        val launcher = FavoriteOperationsLauncher(
            favorite = item,
            resultKey = "RESULT_KEY_FAVORITE_OPERATION",
        )
        setEffectSafely(FavoriteListEffect.OpenFavoriteOperationsScreen(launcher))
    }

    /**
     * isReordering stays true until onDragStopped resets it, which happens on every path,
     * including failure.
     */
    private fun onDragStarted() {
        setState(uiState.value.copy(isReordering = true))
    }

    /**
     * finalPosition is the zero-based drop index, while analytics and the repository take a
     * one-based priority, so a drop at the top (0) sends priority 1.
     */
    private fun onDragStopped(favoriteId: Long, finalPosition: Int) {
        val favorites = uiState.value.favorites
        // The list captured here gives the starting index. The move is applied to the current list
        // after the repository call succeeds.
        val fromIndex = favorites.indexOfFirst { it.id == favoriteId }
        // An id not in the list just leaves reorder mode without a request.
        if (fromIndex == -1) {
            setState(uiState.value.copy(isReordering = false))
            return
        }

        // Analytics is sent before the unchanged-position check, so a drop at the original place
        // is still reported.
        analytics.onFavoriteReorder(
            code = favorites[fromIndex].code,
            priority = finalPosition + 1,
        )
        if (fromIndex == finalPosition) {
            setState(uiState.value.copy(isReordering = false))
            return
        }

        viewModelScope.launchSafe(
            onError = {
                // Scroll back to where the item was dragged from
                setState(uiState.value.copy(scrollToPosition = fromIndex, isReordering = false))
                showErrorSnackbar(it)
            },
        ) {
            // The server is updated first; on failure the local list is never touched, and onError
            // scrolls back to fromIndex.
            favoriteRepository.reorderFavorite(favoriteId, finalPosition + 1)

            // Reads the list again, since it may have changed during the call, and finds the row
            // by id.
            val newFavorites = uiState.value.favorites.toMutableList().apply {
                val currentIndex = indexOfFirst { it.id == favoriteId }
                // The index argument is evaluated before removeAt, so the bound uses the original
                // size. With 5 items and finalPosition 4, the bound is 4; removeAt leaves 4 items,
                // and add at 4 appends the favorite at the end.
                if (currentIndex != -1) add(finalPosition.coerceAtMost(size - 1), removeAt(currentIndex))
            }
            setState(
                uiState.value.copy(
                    favorites = ImmutableList(newFavorites),
                    isLoading = false,
                    isReordering = false,
                )
            )
        }
    }

    private fun onScrolledToFavorite() {
        setState(uiState.value.copy(scrollToPosition = null))
    }

    /**
     * Results of any other type match no branch and are ignored.
     */
    private fun onNavigationResult(result: Any) {
        when (result) {
            is FavoriteRequest.OpenFavorite -> openFavorite(result.params)
            is FavoriteRequest.DeleteFavorite -> deleteFavorite(result.id)
            is FavoriteRequest.RenameFavorite -> renameFavorite(result.id, result.title)
        }
    }

    /**
     * Only PAYMENT and TRANSFER favorites open a screen; any other type does nothing.
     */
    private fun openFavorite(params: OpenFavoriteParams) {
        when (params.type) {
            FinanceOperationType.PAYMENT -> loadPaymentDetails(params)
            FinanceOperationType.TRANSFER -> loadTransferDetails(params)
            else -> {}
        }
    }

    /**
     * Fetches the saved payment and opens the payment screen with the server's service code, the
     * favorite's own title and the saved fields mapped for the UI.
     */
    private fun loadPaymentDetails(params: OpenFavoriteParams) {
        viewModelScope.launchSafe(
            onError = {
                showErrorSnackbar(it)
            },
            onFinally = {
                setState(uiState.value.copy(isLoading = false))
            }
        ) {
            setState(uiState.value.copy(isLoading = true))
            val details = favoriteRepository.getPaymentDetails(params.id)
            val launcher = withContext(defaultDispatcher) {
                PaymentLauncher(
                    service = PaymentServiceDvo(
                        code = details.service.code,
                        title = params.title,
                    ),
                    savedPaymentFields = details.fields.map(mfsFieldDataUiMapper::map),
                )
            }
            setEffect(FavoriteListEffect.OpenPaymentScreen(launcher))
        }
    }

    /**
     * Opens the phone transfer screen with the server's phone and amount but with the title taken
     * from params.
     */
    private fun loadTransferDetails(params: OpenFavoriteParams) {
        viewModelScope.launchSafe(
            onError = {
                showErrorSnackbar(it)
            },
            onFinally = {
                setState(uiState.value.copy(isLoading = false))
            }
        ) {
            setState(uiState.value.copy(isLoading = true))
            val details = favoriteRepository.getTransferDetails(params.id)
            val ui = TransferDetailsUi(
                toPhone = details.toPhone,
                amount = details.amount,
                title = params.title,
            )
            setEffect(FavoriteListEffect.OpenPhoneTransferScreen(ui))
        }
    }

    /**
     * Deletes on the server first and only then removes the row locally by id. An id no longer in
     * the list leaves the list unchanged, and deleting the last favorite closes the screen.
     */
    private fun deleteFavorite(favoriteId: Long) {
        viewModelScope.launchSafe(
            onError = {
                showErrorSnackbar(it)
            },
            onFinally = {
                setState(uiState.value.copy(isLoading = false))
            }
        ) {
            setState(uiState.value.copy(isLoading = true))
            favoriteRepository.deleteFavorite(favoriteId)
            val newFavorites = withContext(defaultDispatcher) {
                val favorites = uiState.value.favorites.toMutableList()
                val index = favorites.indexOfFirst { it.id == favoriteId }
                if (index != -1) favorites.removeAt(index)
                favorites
            }
            if (newFavorites.isEmpty()) {
                setEffectSafely(FavoriteListEffect.CloseScreen)
            } else {
                setState(uiState.value.copy(favorites = ImmutableList(newFavorites)))
            }
        }
    }

    private fun renameFavorite(favoriteId: Long, title: String) {
        // A blank title is ignored, with no request and no loading state.
        if (title.isBlank()) {
            return
        }

        viewModelScope.launchSafe(
            onError = {
                showErrorSnackbar(it)
            },
            onFinally = {
                setState(uiState.value.copy(isLoading = false))
            },
        ) {
            setState(uiState.value.copy(isLoading = true))
            val favorites = uiState.value.favorites
            val index = favorites.indexOfFirst { it.id == favoriteId }
            val favorite = favorites[index]
            // An unchanged title skips the repository call; the onFinally handler still clears
            // isLoading.
            if (favorite.title == title) return@launchSafe

            favoriteRepository.renameFavorite(favoriteId, title = title)
            // Re-reads the list after the call and replaces the matching row with a copy holding
            // the new title.
            val updatedList = withContext(defaultDispatcher) {
                val updated = uiState.value.favorites.toMutableList()
                val currentIndex = updated.indexOfFirst { it.id == favoriteId }
                if (currentIndex != -1) updated[currentIndex] = updated[currentIndex].copy(title = title)
                updated
            }
            setState(uiState.value.copy(favorites = ImmutableList(updatedList)))
        }
    }

    /**
     * Another page exists while fewer favorites are shown than total and no page is loading. For
     * example, with 20 shown of 45, the next request uses offset 20; at 45 of 45, nothing more
     * loads.
     */
    private fun canLoadMoreFavorites(): Boolean {
        val currentSize = uiState.value.favorites.size
        return !uiState.value.isPaginating && currentSize < total
    }

    /**
     * Shows the throwable's message, or a generic error string from resources when the message is
     * null or blank.
     */
    private suspend fun showErrorSnackbar(throwable: Throwable) {
        val message = throwable.message
        val text = if (message.isNullOrBlank()) {
            ResourceText.Res(kz.zalvafen.mfs.common.R.string.mfs_result_error_snackbar)
        } else {
            ResourceText.String(message)
        }
        setEffect(
            FavoriteListEffect.ShowSnackbar(
                message = text,
                snackbarType = SnackbarType.Error,
            )
        )
    }
}
