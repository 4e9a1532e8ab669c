/*
 * Parcelable arguments for opening the tariff selection page: an order type, a result key, and an
 * optional preselected tariff and campaign id.
 */
package kz.zalvafen.tariff.api.presentation.screen.select.tariff

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.tariff.api.presentation.models.TariffDvo

@Parcelize
data class SelectTariffPageLauncher(
    val orderType: TariffType,
    val navigationResultKey: String,
    val selectedTariff: TariffDvo? = null,
    val campaignId: String? = null
): Parcelable {

    enum class TariffType { MNP, SALE }
}
