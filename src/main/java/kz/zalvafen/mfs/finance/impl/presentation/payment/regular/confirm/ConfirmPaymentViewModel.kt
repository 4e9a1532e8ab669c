/*
 * Drives the confirm-payment screen. On creation it copies the launcher's title and rows into
 * state and builds the pay-button label from the formatted amount. The one action, a pay click,
 * emits a navigate-back effect. State and effects come from the delegated DefaultScreenController.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.mfs.finance.impl.R

internal class ConfirmPaymentViewModel(
    private val launcher: ConfirmPaymentLauncher,
    resourceManager: ResourceManager,
    decimalFormatter: DecimalFormatter
) : ViewModel(),
    ScreenController<ConfirmPaymentAction, ConfirmPaymentUiState, ConfirmPaymentEffect> by
    DefaultScreenController(ConfirmPaymentUiState()) {

    init {
        // The label is built once, synchronously, by putting the formatted amount into the string
        // resource.
        val btnText =
            resourceManager.getString(R.string.mfs_payment_btn, decimalFormatter.formatText(launcher.amount))
        // The state is set inside a viewModelScope coroutine, so it may land just after
        // construction, while uiState still holds the empty default.
        viewModelScope.launchSafe {
            setState(
                uiState.value.copy(
                    title = launcher.title,
                    btnText = btnText,
                    items = ImmutableList(launcher.items)
                )
            )
        }
    }

    override fun action(action: ConfirmPaymentAction) {
        when (action) {
            ConfirmPaymentAction.OnPayBtnClick -> {
                viewModelScope.launchSafe {
                    setEffect(ConfirmPaymentEffect.NavigateBack)
                }
            }
        }
    }
}
