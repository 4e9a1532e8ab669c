/*
 * Holds everything the balance screen draws as one immutable snapshot: load status, the formatted
 * balance, the trust-payment notice, refill choices, options, offers and paging flags. The view
 * model replaces it wholesale through copy, never by mutation. Colours and badge type follow from
 * operatorType, so switching operator restyles the screen without any extra fields.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.balance

import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Option
import kz.zalvafen.mfs.finance.impl.presentation.offer.OfferDvo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

/**
 * Every field has a default, so a fresh state is valid before any data arrives. positionState is
 * the scroll position handed back by the screen on dispose, and optionsCountInRow stays 0 until
 * the screen reports its width.
 */
@Immutable
data class BalanceUiState(
    val operatorType: OperatorType = OperatorType.Tele2,
    val lceState: LCEState = LCEState.Content,
    val balance: String = String.empty,
    val trustPaymentInforming: String? = null,
    val refillBalanceItems: ImmutableList<RefillBalanceItem> = immutableListOf(),
    val optionsCountInRow: Int = 0,
    val options: ImmutableList<Option> = immutableListOf(),
    val offers: ImmutableList<OfferDvo> = immutableListOf(),
    val isLoading: Boolean = false,
    val positionState: Int = 0,
    val isLoadingMore: Boolean = false,
    val hasMoreOffers: Boolean = false
) {
    /**
     * This getter reads the theme through a composition local, so it can only be read inside
     * composition. The when has no else branch, so adding an OperatorType value fails to compile
     * until a colour is chosen here.
     */
    val balanceTextColor: Color
        @Composable
        get() = when (operatorType) {
            OperatorType.Tele2 -> LocalAppThemeV3.color.textBaseDefault
            OperatorType.Talrevia -> LocalAppThemeV3.color.textAccentDefault
        }

    val iconColor: Color
        @Composable
        get() = when (operatorType) {
            OperatorType.Tele2 -> LocalAppThemeV3.color.iconBaseDefault
            OperatorType.Talrevia -> LocalAppThemeV3.color.iconAccentDefault
        }

    /**
     * Unlike the two colours, this getter is not composable and can be read outside composition.
     */
    val trustPaymentInformingBadgeType: BadgeType
        get() = when (operatorType) {
            OperatorType.Tele2 -> BadgeType.Blue
            OperatorType.Talrevia -> BadgeType.Magenta
        }

    companion object {
        const val MAX_OPTION_ROWS_NUMBER = 2
    }

    data class RefillBalanceItem(
        val type: RefillBalanceTypes,
        val title: ResourceText,
        val subTitle: ResourceText? = null,
        val icon: ResourceImage
    )

    /**
     * methodName is the string passed to analytics when a refill item is tapped.
     */
    enum class RefillBalanceTypes(val methodName: String) {
        RefillByCard("topUp"),
        AutoPay("autoPayment"),
        TrustPayment("trustPayment")
    }
}
