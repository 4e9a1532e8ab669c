/*
 * Navigation argument holding the web page link and the key for reporting closure.
 */
package kz.zalvafen.mfs.finance.impl.presentation.card.web

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddCardWebViewLauncher(
    val link: String,
    val requestKey: String,
) : Parcelable
