/*
 * Parcelable screen arguments that name a promo code by event, partner and promo code id, and say
 * whether it is taken.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.launcher

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize data class PromoCodeStatusLauncher(
    val eventCode: String,
    val partnerCode: String,
    val promocodeId: String,
    val isPromoCodeTaken: Boolean,
) : Parcelable
