/*
 * Parcelable outcome of a pin screen; displayError defaults to false.
 */
package kz.zalvafen.pincode.api.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PinCodeResult(
    val isSuccess: Boolean,
    val displayError: Boolean = false
) : Parcelable
