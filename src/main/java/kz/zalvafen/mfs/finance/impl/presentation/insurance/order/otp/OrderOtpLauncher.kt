/*
 * Parcelable argument that carries the product and order identifiers plus a ResultLauncher.Success
 * value into the OTP screen.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.otp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher

@Parcelize
data class OrderOtpLauncher(
    val productId: String,
    val orderId: String,
    val result: ResultLauncher.Success
) : Parcelable
