/*
 * Gathers what a tariff card shows: status, texts, identifier, flags, an optional price option and
 * feature badge, and its action buttons.
 */
package kz.talrevia.tariff.impl.domain.model

import kz.talrevia.tariff.api.domain.model.MyTariffStatus

data class TariffCard(
    val status: MyTariffStatus,
    val title: String,
    val subtitle: String,
    val tariffId: String,
    val isSharingBannerVisible: Boolean,
    val priceOption: String?,
    val actions: List<TariffAction>,
    val algaActive: Boolean,
    val feature: Feature?,
    val isContractTariff: Boolean
) {
    /**
     * Both fields are plain strings; this class does not check the color's format.
     */
    data class Feature(
        val title: String,
        val color: String
    )
}
