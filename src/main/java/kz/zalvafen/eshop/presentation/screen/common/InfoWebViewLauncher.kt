/*
 * Parcelable screen argument carrying the URL a web-view info screen opens.
 */
package kz.zalvafen.eshop.presentation.screen.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoWebViewLauncher(
    val webViewUrl: String,
) : Parcelable
