/*
 * Parcelable browser-screen arguments whose order and url both default to null.
 */
package kz.zalvafen.gamecenter.api.presentation.screen.browser

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameCenterBrowserLauncher(
    val order: Int? = null,
    val url: String? = null,
) : Parcelable
