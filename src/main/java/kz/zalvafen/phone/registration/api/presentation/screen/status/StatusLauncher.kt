/*
 * Parcelable launch argument of thirteen String fields covering identity, name, picture and
 * liveliness data. None of the fields is nullable or has a default, so every value must be given
 * when it is built.
 */
package kz.zalvafen.phone.registration.api.presentation.screen.status

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class StatusLauncher(
    val code: String,
    val id: String,
    val iin: String,
    val birthDate: String,
    val gender: String,
    val country: String,
    val nationality: String,
    val firstNameLatin: String,
    val lastNameLatin: String,
    val frontPicture: String,
    val facePicture: String,
    val liveliness: String,
    val justification: String
) : Parcelable
