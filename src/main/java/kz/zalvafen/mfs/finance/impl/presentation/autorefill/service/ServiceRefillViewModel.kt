/*
 * Drives a screen that loads one service's auto-refill by the launcher's service id, lets the user
 * choose a payment card and then connects or deletes the refill. fetchRefill fills the UI state
 * and preselects the first card, or switches to new-card mode when the service has no cards.
 * Results from the card picker and the confirm dialog come back through OnResult and update three
 * delegated fields: selectedCardId, isNewCard and addCardLink. Adding a new card has a fixed
 * order: confirm dialog, then fetching an add-card link, then the web view, then OnNewCardAdded,
 * which finds the new card's id and calls connectRefill. A successful connect opens a result page,
 * and any failure is shown as an error snackbar.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.service

import androidx.lifecycle.viewModelScope
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.mfs.common.domain.model.card.AddCardLink
import kz.zalvafen.mfs.common.domain.model.card.EpayPaymentType
import kz.zalvafen.mfs.common.domain.repository.CardRepository
import kz.zalvafen.mfs.common.domain.repository.EpayCardRepository
import kz.zalvafen.mfs.common.presentation.mapper.button.ButtonDvoMapper
import kz.zalvafen.mfs.common.presentation.mapper.card.CardToCardUiMapper
import kz.zalvafen.mfs.common.util.atomic
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.refill.service.ServiceRefill
import kz.zalvafen.mfs.finance.impl.domain.repository.ServiceRefillRepository
import kz.zalvafen.mfs.finance.impl.presentation.analytics.refill.service.ServiceRefillAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.service.behavior.DeleteRefillBottomSheetBehavior
import kz.zalvafen.mfs.finance.impl.presentation.card.web.AddCardWebViewLauncher
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmLauncher
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmResult
import kz.zalvafen.mfs.finance.impl.presentation.confirm.factory.CardConfirmationDataFactory
import kz.zalvafen.mfs.finance.impl.presentation.model.confirm.CardConfirmationType
import kz.zalvafen.mfs.finance.impl.presentation.model.result.ResultItemUi
import kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.service.ServiceRefillNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.result.ResultNavigation
import kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card.PickCardLauncher
import kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card.PickCardResult
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultBtn
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher

/**
 * All screen data lives in ServiceRefillUiState and is changed only by copying the current value
 * through setState, while the card selection flow is kept in the private fields below.
 */
class ServiceRefillViewModel(
    private val launcher: ServiceRefillLauncher,
    private val serviceRefillRepository: ServiceRefillRepository,
    private val serviceRefillNavigator: ServiceRefillNavigator,
    private val serviceRefillAnalytics: ServiceRefillAnalytics,
    private val buttonDvoMapper: ButtonDvoMapper,
    private val resourceManager: ResourceManager,
    private val cardToCardUiMapper: CardToCardUiMapper,
    private val confirmationDataFactory: CardConfirmationDataFactory,
    private val epayCardRepository: EpayCardRepository,
    private val refillCardRepository: CardRepository
) : ReplyViewModel<ServiceRefillAction, ServiceRefillUiState, ServiceRefillEffect>(
    ServiceRefillUiState()
) {
    /**
     * Card id sent to connectRefill; it stays empty until fetchRefill preselects a card, the
     * picker returns one or onNewCardAdded resolves one.
     */
    private var selectedCardId: String by atomic(String.empty)
    /**
     * Decides what the "create" button does: when true it starts the add-card flow instead of
     * connecting right away.
     */
    private var isNewCard: Boolean by atomic(false)
    /**
     * Kept from openAddCardWebViewPage until onNewCardAdded, which needs its replenishmentId to
     * find the card that was just added.
     */
    private var addCardLink: AddCardLink? by atomic(null)

    init {
        // Loading starts as soon as the view model is built, so the screen never needs to ask for
        // the first fetch.
        fetchRefill()
    }

    /**
     * Back navigation is the only action handled inline; every other action goes to a private
     * handler.
     */
    override fun action(action: ServiceRefillAction) {
        when (action) {
            is ServiceRefillAction.OnBackButtonClicked -> serviceRefillNavigator.back()
            is ServiceRefillAction.OnButtonClicked -> onButtonClicked(action.button)
            is ServiceRefillAction.OnCardSelectClicked -> onCardSelectClicked()
            is ServiceRefillAction.OnRefresh -> onRefresh()
            is ServiceRefillAction.OnRetryClicked -> onRetryClicked()
            is ServiceRefillAction.OnResult -> onResult(action.result)
            is ServiceRefillAction.OnNewCardAdded -> onNewCardAdded()
        }
    }

    /**
     * The result is untyped because picker, dialog and error results all arrive here; any other
     * type is silently ignored.
     */
    private fun onResult(result: Any) {
        when (result) {
            is PickCardResult.NewCardSelected -> {
                // Choosing "new card" keeps the old selectedCardId, but it is not used, because
                // "create" now goes to the confirm dialog instead.
                isNewCard = true
                setState(
                    uiState.value.copy(
                        pickCardTitle = ResourceText.Res(R.string.mfs_add_new_card)
                    )
                )
            }

            is PickCardResult.CardSelected -> {
                isNewCard = false
                selectedCardId = result.card.id
                setState(
                    uiState.value.copy(
                        pickCardTitle = ResourceText.String(result.card.cardMask)
                    )
                )
            }

            is ConfirmResult.OnActionBtnClicked -> openAddCardWebViewPage()
            is Throwable -> onError(result)
        }
    }

    /**
     * The refreshing flag is cleared in fetchRefill's onFinally, so it resets whether the fetch
     * succeeds or fails.
     */
    private fun onRefresh() {
        setState(
            uiState.value.copy(
                refreshing = true
            )
        )
        fetchRefill()
    }

    /**
     * The Loading state shows until fetchRefill replaces it with Content or Error.
     */
    private fun onRetryClicked() {
        setState(
            uiState.value.copy(
                lceState = LCEState.Loading
            )
        )
        fetchRefill()
    }

    private fun onCardSelectClicked() {
        // Before the refill loads, or when it has no cards, the picker opens with an empty list.
        val cards = uiState.value.refill?.service?.cards.orEmpty()
        val dvos = cards.map { cardToCardUiMapper.map(it) }
        val launcher = PickCardLauncher(dvos, SERVICE_REFILL_RESULT_KEY)
        serviceRefillNavigator.openPickCardPage(launcher)
    }

    private fun onButtonClicked(button: Button) {
        // Button clicks do nothing until a refill has loaded, and unknown action strings are
        // ignored.
        val refill = uiState.value.refill ?: return
        when (button.action) {
            "delete" -> openDeleteRefillPage(refill = refill)
            "create" -> {
                if (isNewCard) {
                    // The dialog's action button comes back as ConfirmResult.OnActionBtnClicked,
                    // which continues in openAddCardWebViewPage.
                    openAddNewCardConfirmDialog()
                } else {
                    connectRefill(refill = refill.service)
                }
            }
        }
    }

    private fun openAddNewCardConfirmDialog() {
        val confirmDialogData = confirmationDataFactory.getConfirmationData(
            type = CardConfirmationType.AddCard
        )
        val launcher = ConfirmLauncher(
            requestKey = SERVICE_REFILL_RESULT_KEY,
            confirmationData = confirmDialogData
        )
        serviceRefillNavigator.openAddNewCardConfirmDialog(launcher = launcher)
    }

    private fun openAddCardWebViewPage() {
        // The loader stays visible until onFinally in launchSafe hides it, after either success or
        // failure.
        setState(
            uiState.value.copy(
                isLoaderVisible = true
            )
        )
        viewModelScope.launchSafe(
            onError = ::onError,
            onFinally = ::hideLoader
        ) {
            val link = epayCardRepository.getAddCardLink(EpayPaymentType.CARD_SAVE, 10, null)
            // Stored before navigating so that onNewCardAdded can read replenishmentId once the
            // web view reports back.
            addCardLink = link
            val launcher = AddCardWebViewLauncher(
                link = link.epayLink,
                requestKey = SERVICE_REFILL_RESULT_KEY
            )
            serviceRefillNavigator.openAddCardWebViewPage(launcher = launcher)
        }
    }

    /**
     * Each early return below (no saved link, no replenishmentId, or no card id found for it) ends
     * quietly, with the loader hidden and no snackbar.
     */
    private fun onNewCardAdded() {
        setState(
            uiState.value.copy(
                isLoaderVisible = true
            )
        )
        viewModelScope.launchSafe(
            onError = ::onError,
            onFinally = ::hideLoader
        ) {
            val link = addCardLink ?: return@launchSafe
            val replenishmentId = link.replenishmentId ?: return@launchSafe
            // Overwrites the earlier selection so that connectRefill charges the card that was
            // just added.
            selectedCardId = refillCardRepository.getCardIdByReplenishmentId(replenishmentId) ?: return@launchSafe
            uiState.value.refill?.service?.let {
                connectRefill(it)
            }
        }
    }

    /**
     * A failure here is reported to analytics as success = false and shown as the error snackbar;
     * the state is left unchanged.
     */
    private fun connectRefill(refill: ServiceRefill.Service) = viewModelScope.launchSafe(
        onError = {
            serviceRefillAnalytics.onAddRefillClick(
                serviceName = refill.name,
                isOk = false
            )
            onError(it)
        }
    ) {
        // The service id comes from the launcher, not from the refill argument, which only
        // supplies the name for analytics.
        val result = serviceRefillRepository.connectRefill(
            serviceId = launcher.serviceId,
            cardId = selectedCardId
        )
        // Success analytics is sent only after the repository call returns without throwing.
        serviceRefillAnalytics.onAddRefillClick(
            serviceName = refill.name,
            isOk = true
        )
        // Three result rows from the response: service name, amount, and the card mask with its
        // image.
        val items = listOf(
            ResultItemUi(
                title = resourceManager.getString(R.string.mfs_service),
                subTitle = result.serviceName
            ),
            ResultItemUi(
                title = resourceManager.getString(R.string.mfs_refill_result_amount_text),
                subTitle = result.amount
            ),
            ResultItemUi(
                title = resourceManager.getString(R.string.mfs_refill_result_from_card_text),
                subTitle = result.card.cardMask,
                imageLink = result.card.imageLink
            )
        )
        // Its only button goes back to the refill sections screen.
        val resultLauncher = ResultLauncher.Success(
            firstBtn = ResultBtn(
                title = resourceManager.getString(R.string.mfs_return_to_list),
                navigation = ResultNavigation.Custom(R.id.serviceRefillSectionsFragment)
            ),
            title = resourceManager.getString(R.string.mfs_refill_success_title),
            resultItems = items
        )
        serviceRefillNavigator.openResultPage(
            launcher = resultLauncher
        )
    }

    private fun openDeleteRefillPage(refill: ServiceRefill) {
        // When the refill has no bottom sheet data, the delete button does nothing.
        val bottomSheet = refill.bottomSheet ?: return
        val behavior = DeleteRefillBottomSheetBehavior(
            refillId = refill.service.refillId,
            serviceName = refill.service.name,
            titleText = bottomSheet.title,
            subtitleText = bottomSheet.subtitle,
            buttons = bottomSheet.buttons.map { buttonDvoMapper.map(it) }
        )
        serviceRefillNavigator.openBottomSheet(launcher = BottomSheetLauncher(behavior))
    }

    /**
     * On failure the whole screen switches to the Error state, unlike connectRefill, which only
     * shows a snackbar.
     */
    private fun fetchRefill() = viewModelScope.launchSafe(
        onError = {
            setState(
                uiState.value.copy(
                    lceState = LCEState.Error(it)
                )
            )
        },
        onFinally = {
            setState(
                uiState.value.copy(
                    refreshing = false
                )
            )
        }
    ) {
        // A null refill still leads to Content, but with no refill in state, so later button
        // clicks are ignored.
        val refill = serviceRefillRepository.getService(launcher.serviceId)
        // Only the first card is preselected. Example: with cards A and B, after the user picks B,
        // a pull-to-refresh sets both selectedCardId and the title back to A.
        val card = refill?.service?.cards?.firstOrNull()
        val cardText = if (card != null) {
            ResourceText.String(card.cardMask)
                .also {
                    selectedCardId = card.id
                    isNewCard = false
                }
        } else {
            ResourceText.Res(R.string.mfs_add_new_card)
                .also { isNewCard = true }
        }
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                refill = refill,
                pickCardTitle = cardText
            )
        )
    }

    private fun hideLoader() {
        setState(
            uiState.value.copy(
                isLoaderVisible = false
            )
        )
    }

    /**
     * A throwable without a message produces a snackbar with empty text.
     */
    private fun onError(throwable: Throwable) = setEffectSafely(
        ServiceRefillEffect.ShowSnackbar(
            message = throwable.message.orEmpty(),
            snackbarType = SnackbarType.Error
        )
    )

    companion object {
        // One request key is shared by the picker, confirm dialog and web view launchers.
        private const val SERVICE_REFILL_RESULT_KEY = "SERVICE_REFILL_RESULT_KEY"
    }
}
