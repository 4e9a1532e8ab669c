/*
 * Immutable data for a bottom bar: the tariff name, price and period, optional promotion text, and
 * one button that carries the tariff id and an optional confirmation bottom sheet.
 */
package kz.talrevia.tariff.impl.presentation.screen.constructor.model

import java.math.BigDecimal
import kz.talrevia.tariff.impl.domain.model.TariffConfirmationBottomSheet
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType

data class BottomBarDvo(
    val promotion: String? = null,
    val tariffName: String,
    val price: BigDecimal,
    val period: String,
    val button: Button,
) {

    /**
     * The confirmation bottom sheet may be null, and nothing in this class requires one.
     */
    data class Button(
        val text: String,
        val type: MainButtonType,
        val tariffId: String,
        val confirmationBottomSheet: TariffConfirmationBottomSheet?,
    )

}
