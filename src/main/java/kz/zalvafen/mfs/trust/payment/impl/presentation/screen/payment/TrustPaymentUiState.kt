/*
 * Holds the payment screen's state, which the view model replaces through copy() and Compose
 * reads; besides the stored fields it derives whether there is a single option, whether the main
 * button is enabled and the brand tint of the amount field.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.mfs.trust.payment.api.presentation.model.TrustPaymentDvo

@Immutable
internal data class TrustPaymentUiState(
    val operatorType: OperatorType,
    val language: Language = Language.RU,
    val lceState: LCEState = LCEState.Content,
    val title: String = String.empty,
    val steps: ImmutableList<String> = immutableListOf(),
    val editTextTitle: String = String.empty,
    val question: String = String.empty,
    val answer: String = String.empty,
    val payOptions: ImmutableList<TrustPaymentDvo.PayOptionDvo> = immutableListOf(),
    val selectedPayOption: TrustPaymentDvo.PayOptionDvo? = null,
    val amount: String = String.empty,
    val editTextError: String? = null,
    val isMainButtonLoading: Boolean = false,
    val isLoading: Boolean = false
) {

    /**
     * True only for exactly one option; this matches loadData, which prefills the amount only in
     * that case.
     */
    val isSinglePayOption: Boolean get() = payOptions.size == 1

    /**
     * A blank amount or any validation message disables the button; for example amount "50" with a
     * min-amount message set stays disabled.
     */
    val isMainButtonEnabled: Boolean get() = amount.isNotBlank() && editTextError == null

    // Background tint of the amount field depends on the operator brand
    val editTextBackgroundColor: Color
        /**
         * Reads the composition-local theme, so it can only be evaluated inside a composable.
         */
        @Composable get() = when (operatorType) {
            OperatorType.Tele2 -> LocalAppThemeV3.color.coreTeleportColorBlue1
            OperatorType.Talrevia -> LocalAppThemeV3.color.coreTeleportColorMagenta1
        }
}
