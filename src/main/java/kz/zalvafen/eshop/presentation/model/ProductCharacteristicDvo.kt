package kz.zalvafen.eshop.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One characteristic of a device (name and value), carried to the characteristics screen.
 */
@Parcelize
data class ProductCharacteristicDvo(
    val id: Int?,
    val name: String?,
    val value: String?,
    val type: String?,
    val sequence: Int?,
    val measurement: String?,
) : Parcelable
