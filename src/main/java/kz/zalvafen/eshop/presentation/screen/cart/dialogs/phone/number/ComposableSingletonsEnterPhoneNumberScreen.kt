/*
 * Holds one cached composable lambda that draws EnterPhoneNumberScreen with fixed sample state for
 * a preview, taking a Composer and an Int when invoked.
 */
package kz.zalvafen.eshop.presentation.screen.cart.dialogs.phone.number

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.eshop.domain.model.cart.PurchaseType

object `ComposableSingletons$EnterPhoneNumberScreenKt` {
    /**
     * composableLambdaInstance returns a composable lambda object, and the cast exposes it as a
     * plain (Composer, Int) -> Unit function type; generic function types cannot be checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    internal val enterPhoneNumberScreenPreview: (Composer, Int) -> Unit =
        composableLambdaInstance(
            key = 1634043440,
            tracked = false,
            block =
                @Composable {
                    // The state has the sale purchase type, a title and two hint lines, so the
                    // screen shows fixed content without a view model.
                    EnterPhoneNumberScreen(
                        uiState =
                            EnterPhoneNumberUiState(
                                purchaseType = PurchaseType.SALE,
                                title = "Как используем номер телефона",
                                hints =
                                    immutableListOf("По телефону будем с вами на связи. Подойдет номер любого оператора.", "Если захотите оформить рассрочку, поделимся номером с банком."),
                            ),
                        onAction = remember {
                            {
                                    // remember keeps one no-op handler across recompositions, so
                                    // the preview ignores every action.
                                    action ->
                            }
                        },
                    )
                },
        ) as (Composer, Int) -> Unit
}
