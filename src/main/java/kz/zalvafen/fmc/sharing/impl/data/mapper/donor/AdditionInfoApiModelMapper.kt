/*
 * Copies title and subtitle straight across, with no defaults. Null handling is left to the types
 * of the two models.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.AdditionalInfoApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.AdditionalInfo

class AdditionInfoApiModelMapper : Mapper<AdditionalInfoApiModel, AdditionalInfo>() {

    override fun map(from: AdditionalInfoApiModel): AdditionalInfo =
        AdditionalInfo(
            title = from.title,
            subtitle = from.subtitle
        )

}
