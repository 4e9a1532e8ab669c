/*
 * Parcelable form-screen arguments whose country and service id are both optional and default to
 * null.
 */
package kz.zalvafen.roaming.api.presentation.screen.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import kz.zalvafen.roaming.api.presentation.model.CountryDvo

@Parcelize
class RoamingFormLauncher(
    val countryDvo: CountryDvo? = null,
    val serviceId: String? = null
) : Parcelable
