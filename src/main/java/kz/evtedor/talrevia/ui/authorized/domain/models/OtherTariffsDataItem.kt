/*
 * Holds one tariff's mixed display items, features, banner flag and optional action.
 */
package kz.evtedor.talrevia.ui.authorized.domain.models

import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffFeatureDTO

data class OtherTariffsDataItem(
    val listOfAny: ArrayList<Any>,
    val tariffFeaturesList: List<TariffFeatureDTO>,
    val isImageBannerNotEmpty: Boolean,
    val action: ActionsDTO? = null,
    val tariffId: String
)
