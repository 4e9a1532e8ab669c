/*
 * Parcelable launch argument carrying a phone number and an optional campaign id, which is null
 * when omitted.
 */
package kz.zalvafen.mnp.impl.presentation.screen.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MnpCartLauncher(
    val phoneNumber: String,
    val campaignId: String? = null,
) : Parcelable
