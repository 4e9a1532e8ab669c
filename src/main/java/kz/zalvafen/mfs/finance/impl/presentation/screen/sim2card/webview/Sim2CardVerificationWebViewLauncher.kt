/*
 * Parcelable navigation argument holding the url for the Sim2Card verification web view.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.webview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sim2CardVerificationWebViewLauncher(
    val url: String,
) : Parcelable
