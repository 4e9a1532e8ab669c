/*
 * Parcelable wrapper that carries the chosen country back to the previous screen as a navigation
 * result.
 */
package kz.zalvafen.roaming.impl.presentation.screen.country.behavior

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kz.zalvafen.roaming.api.presentation.model.CountryDvo

@Parcelize
class RoamingCountryNavigationResult(
    val country: CountryDvo,
) : Parcelable
