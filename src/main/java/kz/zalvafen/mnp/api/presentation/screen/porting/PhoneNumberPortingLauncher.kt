/*
 * Parcelable launch argument holding an optional campaign id, null when absent.
 */
package kz.zalvafen.mnp.api.presentation.screen.porting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneNumberPortingLauncher(
    val campaignId: String? = null,
) : Parcelable
