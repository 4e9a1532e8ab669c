/*
 * Parcelable argument with a single event code, so it can travel in Android bundles.
 */
package kz.zalvafen.loyalty.events.api.presentation.screen.secret

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoCodeLauncher(
    val eventCode: String
) : Parcelable
