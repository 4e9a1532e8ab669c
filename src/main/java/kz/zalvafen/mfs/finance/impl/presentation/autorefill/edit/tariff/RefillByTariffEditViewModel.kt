/*
 * Runs the edit screen for a tariff-based auto-refill, where deletion is the only change offered.
 * User actions come in through action and become one-shot effects. Deleting takes two steps: the
 * delete button asks for a confirmation dialog, and the dialog's result comes back as a navigation
 * result that triggers the repository call.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.tariff

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.mfs.finance.impl.domain.analytics.RefillAnalytics
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillType
import kz.zalvafen.mfs.finance.impl.domain.repository.RefillRepository
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmResult

/**
 * The initial state is built once: the card mask becomes the title, the tariff items are wrapped
 * in an ImmutableList, and the raw phone is formatted for display.
 */
internal class RefillByTariffEditViewModel(
    private val refillRepository: RefillRepository,
    private val refillAnalytics: RefillAnalytics,
    private val launcher: RefillByTariffEditLauncher,
) : DefaultViewModel<RefillByTariffEditAction, RefillByTariffEditUiState, RefillByTariffEditEffect>(
    initialUiState = RefillByTariffEditUiState(
        pickCardsTitle = launcher.refill.card.cardMask,
        tariffItems = ImmutableList(launcher.tariffUi.tariffItems),
        phone = ResourceText.String(launcher.refill.phone.toPhoneFormat())
    )
) {
    override fun action(action: RefillByTariffEditAction) {
        when (action) {
            RefillByTariffEditAction.OnDeleteBtnClicked -> {
                setEffectSafely(RefillByTariffEditEffect.OpenDeleteRefillConfirmationDialog)
            }
            is RefillByTariffEditAction.OnNavigationResult -> {
                onNavigationResult(action.result)
            }
            RefillByTariffEditAction.OnBackClicked -> {
                setEffectSafely(RefillByTariffEditEffect.Back)
            }
        }
    }

    /**
     * Only a ConfirmResult is acted on; results of any other type are ignored.
     */
    private fun onNavigationResult(result: Any) {
        when (result) {
            is ConfirmResult -> onConfirmResult(result)
        }
    }

    /**
     * Only the action button confirms deletion; every other ConfirmResult does nothing.
     */
    private fun onConfirmResult(result: ConfirmResult) {
        when (result) {
            is ConfirmResult.OnActionBtnClicked -> onDeleteRefillConfirmed()
            else -> {}
        }
    }

    private fun onDeleteRefillConfirmed() {
        // The loader is shown before the launch, so the pending request is visible at once.
        setState(uiState.value.copy(isLoaderVisible = true))
        // On failure, analytics records an unsuccessful deletion, the loader is hidden, and the
        // error message is shown in an error snackbar, using an empty string if the message is
        // null.
        viewModelScope.launchSafe(onError = {
            refillAnalytics.onDeleteRefillClick(
                isOk = false,
                refillType = RefillType.BY_FEE
            )
            setState(uiState.value.copy(isLoaderVisible = false))
            setEffect(
                RefillByTariffEditEffect.ShowSnackbar(
                    message = ResourceText.String(it.message ?: ""),
                    snackbarType = SnackbarType.Error
                )
            )
        }) {
            // Analytics and Back run only after deleteRefill returns, so a thrown error skips
            // both. The loader is not reset on success because the screen is left.
            refillRepository.deleteRefill(refillId = launcher.refill.id)
            refillAnalytics.onDeleteRefillClick(
                isOk = true,
                refillType = RefillType.BY_FEE
            )
            setEffectSafely(RefillByTariffEditEffect.Back)
        }
    }
}
