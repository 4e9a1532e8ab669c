/*
 * Wraps a phone number in a Parcelable value so it can be passed through a Bundle.
 */
package kz.zalvafen.eshop.presentation.cart.otp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceCartOtpResult(val phoneNumber: String) : Parcelable
