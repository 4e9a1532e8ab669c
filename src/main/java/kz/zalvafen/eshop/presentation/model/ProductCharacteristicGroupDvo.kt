package kz.zalvafen.eshop.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A named group of device characteristics, its values in display order. Parcelable, since
 * ProductCharacteristicsLauncher carries it as a navigation argument.
 */
@Parcelize
data class ProductCharacteristicGroupDvo(
    val id: Int?,
    val name: String?,
    val characteristicValues: List<ProductCharacteristicDvo>?,
) : Parcelable
