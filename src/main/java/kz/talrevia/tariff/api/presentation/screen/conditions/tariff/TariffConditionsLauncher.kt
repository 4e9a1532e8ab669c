/*
 * Wraps a single tariffId string in a Parcelable generated by @Parcelize.
 */
package kz.talrevia.tariff.api.presentation.screen.conditions.tariff

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TariffConditionsLauncher(
    val tariffId: String
) : Parcelable
