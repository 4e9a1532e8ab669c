/*
 * Copies the details title and the URL nested in showConditions into the domain model, leaving the
 * URL null when showConditions is absent.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.DetailsApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SharingDetails

internal class SharingDetailsApiModelMapper : Mapper<DetailsApiModel, SharingDetails>() {

    override fun map(from: DetailsApiModel) = SharingDetails(
        title = from.title,
        url = from.showConditions?.url,
    )
}
