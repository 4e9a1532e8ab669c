/*
 * Copies a price-option API model into its domain model field by field, with no defaults or
 * conversion.
 */
package kz.evtedor.talrevia.ui.authorized.data.mappers

import kz.evtedor.talrevia.ui.authorized.data.models.PriceOptionApiModel
import kz.evtedor.talrevia.ui.authorized.domain.models.PriceOptionDataModel
import kz.zalvafen.core.domain.formatter.Mapper

class PriceOptionResponseMapper : Mapper<PriceOptionApiModel, PriceOptionDataModel>() {

    /**
     * Values, nulls included, pass through unchanged, so this mapper adds no null guarding.
     */
    override fun map(from: PriceOptionApiModel): PriceOptionDataModel {
        return PriceOptionDataModel(
            type = from.type,
            title = from.title,
            subtitle = from.subtitle,
            iconUrl = from.iconUrl
        )
    }

}
