/*
 * Holds fixed composable lambdas: an empty start-content slot, a shimmer placeholder, and a sample
 * render of RefillMainScreen built from hard-coded state. The sample lambda builds a
 * RefillMainUiState in the Content state, passes it with a handler that ignores every action, and
 * so draws the screen without any state holder behind it.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.existent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidgetDefaults
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.mfs.common.presentation.model.card.CardUi
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillType

internal object ComposableSingletonsRefillMainScreenKt {

    /**
     * The body is empty, so this start-content slot renders nothing.
     */
    val startContentLambda: @Composable BaseDataWidgetDefaults.StartContent.() -> Unit = @Composable {}
    val screenShimmerLambda: @Composable () -> Unit =
        @Composable { ScreenShimmer() }

    val refillMainScreenLambda: @Composable () -> Unit = @Composable {

        // The two refills carry the same texts and differ only in RefillType, so one row of each
        // type, BY_PERIOD and BY_FEE, is shown. The two cards are identical, and all items use an
        // empty cardId or countPayment.
        val state = RefillMainUiState(
            lceState = LCEState.Content,
            refills = immutableListOf(
                RefillMainUiState.RefillItem(
                    countPayment = "",
                    paymentAmount = ResourceText.String("Выгодный за 5600"),
                    phoneNumber = ResourceText.String("+7 (777) 777 77 77"),
                    refillAmount = ResourceText.String("100 T"),
                    refillType = RefillType.BY_PERIOD
                ),
                RefillMainUiState.RefillItem(
                    countPayment = "",
                    paymentAmount = ResourceText.String("Выгодный за 5600"),
                    phoneNumber = ResourceText.String("+7 (777) 777 77 77"),
                    refillAmount = ResourceText.String("100 T"),
                    refillType = RefillType.BY_FEE
                )
            ),
            cards = immutableListOf(
                CardUi(
                    cardId = "",
                    displayNumber = "1234 12** **** 1234",
                    iconUrl = "imageLink"
                ),
                CardUi(
                    cardId = "",
                    displayNumber = "1234 12** **** 1234",
                    iconUrl = "imageLink"
                )
            )
        )
        // remember keeps one no-op handler instance across recompositions, so RefillMainScreen
        // always gets the same callback object, and any action sent to it is dropped.
        val refillAction: (RefillMainAction) -> Unit = remember { {} }
        RefillMainScreen(state, refillAction)
    }

}
