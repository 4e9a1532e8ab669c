/*
 * Parcelable wrapper around a single banner code, so that code can be passed inside a Bundle.
 */
package kz.zalvafen.mfs.adbanner.api.presentation.screen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerLauncher(
    val code: String,
) : Parcelable
