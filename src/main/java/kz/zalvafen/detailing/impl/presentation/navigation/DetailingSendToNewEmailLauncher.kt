/*
 * Parcelable arguments for the send-to-new-email sheet; type defaults to null, while virtual and
 * hideFreeItems default to false.
 */
package kz.zalvafen.detailing.impl.presentation.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailingSendToNewEmailLauncher(
    val msisdn: String,
    val periodEnd: String,
    val periodStart: String,
    val type: String? = null,
    val virtual: Boolean? = false,
    val hideFreeItems: Boolean? = false,
) : Parcelable
