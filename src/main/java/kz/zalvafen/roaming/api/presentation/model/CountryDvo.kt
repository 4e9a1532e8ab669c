/*
 * Parcelable country display entry; isSelected is mutable, defaults to false and takes part in
 * equality.
 */
package kz.zalvafen.roaming.api.presentation.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryDvo(
    val countryCode: String,
    val name: String,
    val icon: String?,
    var isSelected: Boolean = false
) : Parcelable
