/*
 * ViewModel for a single history entry. It takes ready details from the launcher or loads them by
 * id, turns them into screen state with info rows, and then asks the favorite repository whether
 * the entry is saved. Repeat and favorite taps start guarded coroutines that either emit
 * navigation effects or update isFavorite and the stored favorite id. historyDetailsReference and
 * favoriteId are shared by all handlers. A failure while loading closes the screen, and a failure
 * in any user action shows an error snackbar.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.detail

import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.core.ui.viewmodel.ChannelViewModel
import kz.zalvafen.mfs.common.R as CommonR
import kz.zalvafen.mfs.common.presentation.model.history.HistoryDetailsUi
import kz.zalvafen.mfs.finance.api.presentation.model.payment.regular.PaymentServiceDvo
import kz.zalvafen.mfs.finance.api.presentation.model.transfer.phone.TransferDetailsUi
import kz.zalvafen.mfs.finance.api.presentation.screen.payment.PaymentLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.transfer.phone.PhoneTransferLauncher
import kz.zalvafen.mfs.finance.impl.R as FinanceR
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.SaveFavoriteTransferForm
import kz.zalvafen.mfs.finance.impl.domain.repository.FavoriteRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.HistoryRepository
import kz.zalvafen.mfs.finance.impl.presentation.analytics.history.HistoryDetailsAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.mapper.main.history.HistoryDetailsUiMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.payment.regular.MfsFieldDataUiMapper

internal class HistoryDetailsViewModel(
    private val launcher: HistoryDetailsLauncher,
    private val decimalFormatter: DecimalFormatter,
    private val favoriteRepository: FavoriteRepository,
    private val historyRepository: HistoryRepository,
    private val historyDetailsUiMapper: HistoryDetailsUiMapper,
    private val mfsFieldDataUiMapper: MfsFieldDataUiMapper,
    private val analytics: HistoryDetailsAnalytics,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : ChannelViewModel<HistoryDetailsAction, HistoryDetailsUiState, HistoryDetailsEffect>(
    initialUiState = HistoryDetailsUiState()
) {

    /**
     * Each holds the last coroutine started for its action, so a tap while that job is still
     * active is dropped. Once the job finishes, the next tap can start a new one.
     */
    private var changeFavoriteJob: Job? = null
    private var repeatTransactionJob: Job? = null

    /**
     * Holds the details currently shown, lazily seeded from the launcher and replaced by
     * handleHistoryDetails. While it is null, for example while details are still loading by id,
     * both click handlers return early.
     */
    private val historyDetailsReference: AtomicReference<HistoryDetailsUi?> by lazy {
        AtomicReference(launcher.historyDetails)
    }

    /**
     * Id of the saved favorite entry, needed by deleteFromFavorites. It is set by getFavoriteInfo
     * and saveToFavorites, and cleared after a successful delete.
     */
    private val favoriteId: AtomicReference<Long?> by lazy {
        AtomicReference(null)
    }

    /**
     * Runs at construction, so details are shown or requested without waiting for any action.
     */
    init {
        handleLauncher()
    }

    override fun action(action: HistoryDetailsAction) = when (action) {
        HistoryDetailsAction.OnRepeatTransactionClicked -> onRepeatTransactionClicked()
        HistoryDetailsAction.OnFavoriteButtonClicked -> onFavoriteButtonClicked()
    }

    /**
     * Ready details take priority over an id. When the launcher carries neither, there is nothing
     * to show, so the screen is closed.
     */
    private fun handleLauncher() {
        when {
            launcher.historyDetails != null -> handleHistoryDetails(historyDetails = launcher.historyDetails)
            launcher.historyDetailsId != null -> loadHistoryDetails(historyDetailsId = launcher.historyDetailsId)
            else -> setEffectSafely(HistoryDetailsEffect.CloseScreen)
        }
    }

    private fun loadHistoryDetails(historyDetailsId: String) {
        // Any failure in the request or the mapping closes the screen rather than leaving it in an
        // error state.
        viewModelScope.launchSafe(
            onError = { setEffectSafely(HistoryDetailsEffect.CloseScreen) }
        ) {
            // This Loading state is replaced wholesale by setHistoryDetailsState once the details
            // arrive.
            setState(uiState.value.copy(state = LCEState.Loading))

            val details = historyRepository.getHistoryDetails(id = historyDetailsId)
            val historyDetails = historyDetailsUiMapper.map(from = details)
            handleHistoryDetails(historyDetails = historyDetails)
        }
    }

    private fun handleHistoryDetails(historyDetails: HistoryDetailsUi) {
        // Stored before the state is published, so any click after render sees these details.
        historyDetailsReference.set(historyDetails)

        setHistoryDetailsState(historyDetails = historyDetails)
        // The favorite lookup must start after setHistoryDetailsState. Because that call builds a
        // fresh state, running it later would wipe the isFavorite value written by the lookup.
        getFavoriteInfo(historyDetails = historyDetails)
    }

    // Builds a fresh state, so loading and favorite flags return to their defaults
    private fun setHistoryDetailsState(historyDetails: HistoryDetailsUi) {
        setState(
            HistoryDetailsUiState(
                title = historyDetails.title,
                subTitle = historyDetails.recipient,
                imageLink = historyDetails.imageLink,
                amount = historyDetails.amountFormatted,
                amountColor = historyDetails.amountColor,
                qrCode = historyDetails.qrCode,
                infoItems = getInfoItems(historyDetails = historyDetails),
                canRepeatTransaction = historyDetails.type != HistoryDetailsUi.Type.UNKNOWN,
                type = historyDetails.type
            )
        )
    }

    /**
     * Row order is receipt id, date, optional ticket number, optional transport, then fee. With
     * blank ticket and transport fields the list has three rows.
     */
    private fun getInfoItems(historyDetails: HistoryDetailsUi) = ImmutableList(
        mutableListOf<HistoryDetailsUiState.InfoItem>().apply {
            add(
                HistoryDetailsUiState.InfoItem(
                    title = ResourceText.Res(id = FinanceR.string.mfs_receipt_id),
                    text = ResourceText.String(value = historyDetails.originalId.toString())
                )
            )
            add(
                HistoryDetailsUiState.InfoItem(
                    title = ResourceText.Res(id = FinanceR.string.mfs_payment_date),
                    text = ResourceText.String(value = historyDetails.createdDate)
                )
            )

            // Blank values, whether empty or whitespace only, produce no row.
            if (historyDetails.ticketNumber.isNotBlank()) {
                add(
                    HistoryDetailsUiState.InfoItem(
                        title = ResourceText.Res(id = FinanceR.string.mfs_ticket_number),
                        text = ResourceText.String(value = historyDetails.ticketNumber)
                    )
                )
            }
            if (historyDetails.transport.isNotBlank()) {
                add(
                    HistoryDetailsUiState.InfoItem(
                        title = ResourceText.Res(id = FinanceR.string.mfs_transport),
                        text = ResourceText.String(value = historyDetails.transport)
                    )
                )
            }

            // The fee is formatted by decimalFormatter and passed as the format argument of the
            // tenge string resource.
            add(
                HistoryDetailsUiState.InfoItem(
                    title = ResourceText.Res(id = FinanceR.string.mfs_fee),
                    text = ResourceText.Res(
                        id = R.string.common_balance_tenge,
                        decimalFormatter.formatText(text = historyDetails.fee.toString())
                    )
                )
            )
        }
    )

    private fun getFavoriteInfo(historyDetails: HistoryDetailsUi) {
        // Entries that cannot be favorited make no request, so isFavorite keeps the value built by
        // setHistoryDetailsState.
        if (historyDetails.availableToFavorite.not()) return

        viewModelScope.launchSafe {
            val info = when (historyDetails.type) {
                HistoryDetailsUi.Type.PAYMENT -> favoriteRepository.getPaymentFavoriteInfo(
                    serviceCode = historyDetails.serviceCode,
                    userAccount = historyDetails.recipient
                )

                HistoryDetailsUi.Type.TRANSFER_SIM2SIM -> favoriteRepository.getTransferFavoriteInfo(
                    recipient = historyDetails.recipient
                )

                // For UNKNOWN, this leaves only the coroutine, so neither the state nor favoriteId
                // changes.
                HistoryDetailsUi.Type.UNKNOWN -> return@launchSafe
            }

            // Copies the current state so the other fields survive. The returned id is kept for a
            // later delete.
            setState(
                uiState.value.copy(
                    isFavorite = info.exist,
                )
            )
            favoriteId.set(info.id)
        }
    }

    private fun onRepeatTransactionClicked() {
        val historyDetails = historyDetailsReference.get() ?: return

        // Logged on every tap, including taps that the job guard below then drops.
        analytics.onRepeatTransactionClicked(type = historyDetails.type, serviceCode = historyDetails.serviceCode)

        if (repeatTransactionJob?.isActive == true) return

        // The job is recorded so the guard above can see it. UNKNOWN stores null, so the next tap
        // is not blocked.
        repeatTransactionJob = when (historyDetails.type) {
            HistoryDetailsUi.Type.PAYMENT -> repeatPayment(id = historyDetails.id)
            HistoryDetailsUi.Type.TRANSFER_SIM2SIM -> repeatTransfer(id = historyDetails.id)
            HistoryDetailsUi.Type.UNKNOWN -> null
        }
    }

    private fun onFavoriteButtonClicked() {
        // A null isFavorite means the favorite status is unknown, so the tap is ignored.
        val isFavorite = uiState.value.isFavorite ?: return
        val historyDetails = historyDetailsReference.get() ?: return

        // Only adding is reported to analytics. Because this runs before the job guard, duplicate
        // taps are logged too.
        if (isFavorite.not()) analytics.onAddFavoritesClicked(
            type = historyDetails.type,
            serviceCode = historyDetails.serviceCode
        )

        if (changeFavoriteJob?.isActive == true) return

        // The stored flag picks the direction: true deletes the favorite, false saves one.
        changeFavoriteJob = when (isFavorite) {
            true -> deleteFromFavorites()
            false -> saveToFavorites(historyDetails = historyDetails)
        }
    }

    private fun repeatPayment(id: String) = viewModelScope.launchSafe(
        onError = ::showErrorSnackbar
    ) {
        val details = historyRepository.getPaymentDetails(id = id)
        // Building the launcher and mapping each saved field runs on defaultDispatcher rather than
        // on the scope's own dispatcher.
        val launcher = withContext(defaultDispatcher) {
            PaymentLauncher(
                service = PaymentServiceDvo(code = details.service.code, title = details.service.title),
                savedPaymentFields = details.fields.map(transform = mfsFieldDataUiMapper::map)
            )
        }
        // The effect is emitted only after details load and mapping succeed. Errors reach
        // showErrorSnackbar instead.
        setEffect(HistoryDetailsEffect.OpenPaymentScreen(launcher = launcher))
    }

    private fun repeatTransfer(id: String) = viewModelScope.launchSafe(
        onError = ::showErrorSnackbar
    ) {
        val details = historyRepository.getTransferDetails(id = id)
        // Only the phone number and amount from the fetched transfer carry over to the new
        // transfer screen.
        val launcher = PhoneTransferLauncher(
            transferDetails = TransferDetailsUi(
                toPhone = details.toPhone,
                amount = details.amount
            )
        )
        setEffect(HistoryDetailsEffect.OpenPhoneTransferScreen(launcher = launcher))
    }

    private fun saveToFavorites(historyDetails: HistoryDetailsUi) = viewModelScope.launchSafe(
        onError = ::showErrorSnackbar
    ) {
        // Payments and transfers use different save calls. Both need originalId as a Long, and
        // toLong throws NumberFormatException for text that is not numeric.
        val id = when (historyDetails.type) {
            HistoryDetailsUi.Type.PAYMENT -> favoriteRepository.savePayment(
                paymentId = historyDetails.originalId.toLong()
            )

            HistoryDetailsUi.Type.TRANSFER_SIM2SIM -> favoriteRepository.saveTransfer(
                form = SaveFavoriteTransferForm(
                    transferId = historyDetails.originalId.toLong(),
                    type = historyDetails.type.typeName
                )
            )

            // UNKNOWN exits without a save or any state change.
            HistoryDetailsUi.Type.UNKNOWN -> return@launchSafe
        }
        // Updated only after the repository returns, so a failed save leaves isFavorite and
        // favoriteId unchanged.
        setState(uiState.value.copy(isFavorite = true))
        favoriteId.set(id)
    }

    private fun deleteFromFavorites() = viewModelScope.launchSafe(
        onError = ::showErrorSnackbar
    ) {
        // Without a stored id nothing is deleted, and isFavorite stays true.
        favoriteRepository.deleteFavorite(favoriteId = favoriteId.get() ?: return@launchSafe)
        // These updates follow the delete call, so a failed delete keeps the entry marked as
        // favorite and keeps its id.
        setState(uiState.value.copy(isFavorite = false))
        favoriteId.set(null)
    }

    /**
     * Uses the exception's own message when it has visible text. A null, empty or whitespace-only
     * message falls back to the generic error resource.
     */
    private suspend fun showErrorSnackbar(throwable: Throwable) {
        setEffect(
            HistoryDetailsEffect.ShowSnackbar(
                message = when {
                    throwable.message.isNullOrBlank() -> ResourceText.Res(id = CommonR.string.mfs_result_error_snackbar)
                    else -> ResourceText.String(value = throwable.message.orEmpty())
                },
                snackbarType = SnackbarType.Error
            )
        )
    }
}
