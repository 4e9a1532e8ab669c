/*
 * Parcelable result that holds one success flag, so it can be passed between screens.
 */
package kz.zalvafen.phone.registration.api.presentation.screen.status

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class PhoneRegistrationStatusResult(
    val isSuccess: Boolean
) : Parcelable
