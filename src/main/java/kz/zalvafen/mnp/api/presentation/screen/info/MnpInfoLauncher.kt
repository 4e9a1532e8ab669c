/*
 * Parcelable launch argument holding an optional campaignIds string, null when absent.
 */
package kz.zalvafen.mnp.api.presentation.screen.info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MnpInfoLauncher(
    val campaignIds: String? = null,
) : Parcelable
