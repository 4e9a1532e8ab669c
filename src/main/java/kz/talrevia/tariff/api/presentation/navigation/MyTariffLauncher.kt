/*
 * Parcelable argument carrying an account caption and one OpeningResource value; @Parcelize
 * generates its parcel writing and reading.
 */
package kz.talrevia.tariff.api.presentation.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class MyTariffLauncher(
    val selectedAccountCaption: String,
    val openingResource: OpeningResource,
) : Parcelable {

    enum class OpeningResource {
        DEEPLINK,
        TARIFF_CARD,
        CONTENT_OPTIONS,
        OTHER,
    }
}
