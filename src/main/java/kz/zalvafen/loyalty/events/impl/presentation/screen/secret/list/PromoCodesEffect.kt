/*
 * One-off events of the promo codes list: opening a promo code with its launcher, or closing the
 * screen. Both are DebounceEffect subtypes.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.secret.list

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.PromoCodeLauncher

internal sealed interface PromoCodesEffect : DebounceEffect {

    class OpenPromocode(val launcher: PromoCodeLauncher) : PromoCodesEffect

    object CloseScreen : PromoCodesEffect
}
