/*
 * Parcelable launch argument for the catalogue screen carrying optional campaign ids.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MobileNumbersCatalogueLauncher(
    val campaignIds: String? = null
) : Parcelable
