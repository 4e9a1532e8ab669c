/*
 * Parcelable screen arguments holding a shop flag and a navigation result key.
 */
package kz.zalvafen.delivery.api.presentation.screen.city

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectCityLauncher(
    val isShop: Boolean,
    val navigationResultKey: String
) : Parcelable
