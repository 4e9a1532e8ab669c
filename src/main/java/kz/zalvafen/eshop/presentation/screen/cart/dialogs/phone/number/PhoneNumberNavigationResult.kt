/*
 * Carries a phone number between screens as a parcelable navigation result.
 */
package kz.zalvafen.eshop.presentation.screen.cart.dialogs.phone.number

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneNumberNavigationResult(
    val phoneNumber: String,
) : Parcelable
