/*
 * Holds the confirmation screen's state: a charge price and a fixed list of three requirements,
 * each pairing a name with a title, a text resource and an icon. The Price requirement puts the
 * charge into its title, so the default list is built from the same chargePrice the state holds.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.confirmation

import java.math.BigDecimal
import kz.zalvafen.change.esim.impl.R
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

internal data class EsimMainConfirmationUiState(
    val chargePrice: BigDecimal = BigDecimal.ZERO,
    val requirements: ImmutableList<Requirement> = immutableListOf(
        Requirement.Wifi,
        Requirement.OldSim,
        Requirement.Price(chargePrice = chargePrice)
    )
) {

    sealed interface Requirement {
        val name: String
        val title: ResourceText
        val text: Int
        val icon: Int

        data object Wifi : Requirement {
            override val name: String = "WIFI"
            override val title: ResourceText.Res = ResourceText.Res(R.string.eshop_esim_main_confirmation_wifi_title)
            override val text: Int = R.string.eshop_esim_main_confirmation_wifi_text
            override val icon: Int = R.drawable.ic_wifi
        }

        data object OldSim : Requirement {
            override val name: String = "OLDSIM"
            override val title: ResourceText.Res = ResourceText.Res(R.string.eshop_esim_main_confirmation_old_sim_title)
            override val text: Int = R.string.eshop_esim_main_confirmation_old_sim_text
            override val icon: Int = R.drawable.ic_no_sim_card
        }

        data class Price(
            val chargePrice: BigDecimal
        ) : Requirement {
            override val name: String = "PRICE"
            /**
             * stripTrailingZeros then toPlainString turns 1500.00 into "1500" and 12.50 into
             * "12.5", with no scientific notation such as 1.5E+3.
             */
            override val title: ResourceText.Res = ResourceText.Res(
                R.string.eshop_esim_main_confirmation_price_title,
                chargePrice.stripTrailingZeros().toPlainString()
            )
            override val text: Int = R.string.eshop_esim_main_confirmation_price_text
            override val icon: Int = R.drawable.ic_eshop_credit_card_outlined
        }
    }
}
