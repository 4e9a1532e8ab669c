/*
 * Parcelable input for the roaming main page, holding an optional destination country code.
 */
package kz.talrevia.roaming.impl.root.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RoamingMainPageLauncher(
  val destinationCountryCode: String? = null,
) : Parcelable
