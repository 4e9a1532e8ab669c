/*
 * Converts the API tariff cards into domain TariffCard objects, one per entry with none dropped.
 * Status is parsed into MyTariffStatus. Booleans default to false and text fields to empty
 * strings, and actions go through the injected list mapper. The feature badge is built only when
 * both its title and its color are present.
 */
package kz.talrevia.tariff.impl.data.mapper

import java.util.Locale
import kz.talrevia.tariff.api.domain.model.MyTariffStatus
import kz.talrevia.tariff.impl.data.model.TariffDetailsApiModel
import kz.talrevia.tariff.impl.domain.model.TariffCard
import kz.zalvafen.core.domain.formatter.Mapper

internal class TariffDetailsApiModelMapper(
    private val tariffActionListApiModelMapper: TariffActionListApiModelMapper
) : Mapper<List<TariffDetailsApiModel>?, List<TariffCard>>() {

    /**
     * The list elements here are non-null, so map is used instead of mapNotNull. A null list gives
     * an empty one.
     */
    override fun map(from: List<TariffDetailsApiModel>?): List<TariffCard> = from?.map { model ->
        TariffCard(
            // Unknown values fall back to UNKNOWN
            status = model.status?.uppercase(locale = Locale.ROOT)?.let {
                try {
                    MyTariffStatus.valueOf(it)
                } catch (e: Throwable) {
                    null
                }
            } ?: MyTariffStatus.UNKNOWN,
            title = model.title.orEmpty(),
            subtitle = model.subtitle.orEmpty(),
            tariffId = model.tariffId.orEmpty(),
            isSharingBannerVisible = model.isSharingBannerVisible ?: false,
            priceOption = model.priceOption,
            actions = tariffActionListApiModelMapper.map(from = model.actions),
            algaActive = model.algaActive ?: false,
            isContractTariff = model.contractTariff == true,
            feature = when (model.isFeatureFilled) {
                // The !! assertions rely on isFeatureFilled having already checked both fields,
                // and feature.color depends on a smart cast of the feature property.
                true -> TariffCard.Feature(
                    title = model.feature!!.title!!,
                    color = model.feature.color!!
                )
                false -> null
            }
        )
    } ?: listOf()

    /**
     * A feature whose title is set but whose color is null yields no Feature at all, rather than a
     * failed assertion.
     */
    private val TariffDetailsApiModel.isFeatureFilled: Boolean get() {
        return feature?.title != null && feature.color != null
    }
}
