/*
 * Parcelable holder of the characteristic groups, passed as a navigation argument to open the
 * characteristics screen.
 */
package kz.zalvafen.eshop.presentation.screen.products.characteristics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.eshop.presentation.model.ProductCharacteristicGroupDvo

@Parcelize
class ProductCharacteristicsLauncher(
    val characteristics: List<ProductCharacteristicGroupDvo>,
) : Parcelable
