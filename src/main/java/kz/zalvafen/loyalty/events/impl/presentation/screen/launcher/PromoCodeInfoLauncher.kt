/*
 * Parcelable screen arguments carrying the title and FAQ text that PromoCodeInfoViewModel copies
 * into its initial state.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.launcher

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize data class PromoCodeInfoLauncher(
    val title: String,
    val faq: String,
) : Parcelable
