/*
 * Holds two fixed composable lambdas. One draws RouterMsisdnEnteringScreen with a filled-in form
 * and a primary add-router button. The other draws only RouterMsisdnEnteringLoading.
 */
package kz.zalvafen.fmc.router.impl.presentation.screen.msisdn

import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.fmc.router.impl.domain.model.EntranceButton

internal object `ComposableSingletons$RouterMsisdnEnteringScreenKt` {
    /**
     * The sample state uses a ten-digit number and LCEState.Content, so the form is drawn rather
     * than the loader. onAction ignores every action.
     */
    val routerMsisdnEnteringScreenPreview: @Composable () -> Unit = {
        RouterMsisdnEnteringScreen(
            uiState = RouterMsisdnEnteringUiState(
                title = "Добавить роутер",
                label = "Номер телефона",
                description = "Который используете для роутера",
                msisdnValue = "7001234567",
                primaryButton = EntranceButton(
                    EntranceButton.Type.PRIMARY,
                    "Продолжить",
                    EntranceButton.Action.ADD_ROUTER,
                ),
                lceState = LCEState.Content,
            ),
            onAction = {},
        )
    }

    val loadingContent: @Composable () -> Unit = {
        RouterMsisdnEnteringLoading()
    }
}
