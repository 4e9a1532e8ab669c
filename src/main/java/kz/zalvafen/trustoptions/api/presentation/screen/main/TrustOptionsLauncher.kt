/*
 * Parcelable launch argument that carries the SourcePage, so it can travel between Android
 * components.
 */
package kz.zalvafen.trustoptions.api.presentation.screen.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.trustoptions.api.presentation.analytics.SourcePage

@Parcelize
data class TrustOptionsLauncher(
    val sourcePage: SourcePage
): Parcelable
