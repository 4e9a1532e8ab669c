/*
 * Parcelable list of tariff rows; TariffItem is parcelable too, which Parcelize needs in order to
 * write the list.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.refill

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TariffUi(
    val tariffItems: List<TariffItem>
) : Parcelable {

    @Parcelize
    data class TariffItem(
        val title: String,
        val subTitle: String,
        val fee: String
    ) : Parcelable
}
