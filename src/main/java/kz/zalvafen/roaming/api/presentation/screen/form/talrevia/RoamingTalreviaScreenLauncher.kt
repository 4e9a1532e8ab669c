/*
 * Parcelable arguments carrying an optional destination country code, null by default.
 */
package kz.zalvafen.roaming.api.presentation.screen.form.talrevia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RoamingTalreviaScreenLauncher(
    val destinationCountryCode: String? = null
) : Parcelable
