/*
 * Parcelable title and description of a gift, with the parceling code generated by Parcelize.
 */
package kz.zalvafen.eshop.presentation.screen.cart.gift

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftDetailsLauncher(
    val title: String,
    val description: String
) : Parcelable
