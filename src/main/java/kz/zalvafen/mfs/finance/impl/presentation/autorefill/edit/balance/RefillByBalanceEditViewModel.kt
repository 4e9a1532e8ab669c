/*
 * Drives the edit screen for a balance-threshold auto-refill. The initial state is built once from
 * the launcher's refill: a formatted phone, the card mask as the card picker title, the amount,
 * and the threshold as text. Delete takes two steps. The delete button only asks the UI to open a
 * confirmation dialog. The dialog's answer comes back as a navigation result. Only a confirming
 * answer shows the loader, deletes the refill through the repository, logs analytics and navigates
 * back. On failure the loader is hidden, the failure is logged and a snackbar is shown.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.balance

import androidx.lifecycle.viewModelScope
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
 * The state is set up from the launcher when the object is created. Changes to the refill after
 * that are not reflected.
 */
class RefillByBalanceEditViewModel(
    private val refillRepository: RefillRepository,
    private val refillAnalytics: RefillAnalytics,
    private val launcher: RefillByBalanceEditLauncher,
) : DefaultViewModel<RefillByBalanceEditAction, RefillByBalanceEditUiState, RefillByBalanceEditEffect>(
        RefillByBalanceEditUiState(
            phone = ResourceText.String(launcher.refill.phone.toPhoneFormat()),
            pickCardsTitle = launcher.refill.card.cardMask,
            amount = launcher.refill.amount,
            threshold = launcher.refill.threshold.toString(),
        ),
    ) {

    override fun action(action: RefillByBalanceEditAction) {
        when (action) {
            RefillByBalanceEditAction.OnDeleteBtnClicked -> {
                setEffectSafely(RefillByBalanceEditEffect.OpenDeleteRefillConfirmationDialog)
            }
            is RefillByBalanceEditAction.OnNavigationResult -> onNavigationResult(action.result)
            RefillByBalanceEditAction.OnBackClicked -> {
                setEffectSafely(RefillByBalanceEditEffect.Back)
            }
        }
    }

    /**
     * Navigation results of any type other than ConfirmResult are silently ignored.
     */
    private fun onNavigationResult(result: Any) {
        when (result) {
            is ConfirmResult -> onConfirmResult(result)
        }
    }

    /**
     * Only the confirm button of the dialog leads to deletion. Every other ConfirmResult leaves
     * the refill untouched.
     */
    private fun onConfirmResult(result: ConfirmResult) {
        when (result) {
            is ConfirmResult.OnActionBtnClicked -> {
                onDeleteRefillConfirmed()
            }

            else -> {}
        }
    }

    private fun onDeleteRefillConfirmed() {
        // The loader is shown before the coroutine starts, so it stays visible for the whole
        // delete request.
        setState(
            uiState.value.copy(
                isLoaderVisible = true,
            )
        )
        // On error, the failure is logged with type BY_THRESHOLD, the loader is cleared and a
        // snackbar shows the exception message. If the message is null, the snackbar text is
        // empty.
        viewModelScope.launchSafe(
            onError = { throwable ->
                refillAnalytics.onDeleteRefillClick(
                    isOk = false,
                    refillType = RefillType.BY_THRESHOLD,
                )
                setState(
                    uiState.value.copy(
                        isLoaderVisible = false,
                    )
                )
                setEffect(
                    RefillByBalanceEditEffect.ShowSnackbar(
                        message = ResourceText.String(throwable.message.orEmpty()),
                        snackbarType = SnackbarType.Error,
                    )
                )
            },
        ) {
            // Success analytics and the Back effect run only after the delete call returns without
            // throwing.
            refillRepository.deleteRefill(launcher.refill.id)
            refillAnalytics.onDeleteRefillClick(
                isOk = true,
                refillType = RefillType.BY_THRESHOLD,
            )
            setEffectSafely(RefillByBalanceEditEffect.Back)
        }
    }
}
