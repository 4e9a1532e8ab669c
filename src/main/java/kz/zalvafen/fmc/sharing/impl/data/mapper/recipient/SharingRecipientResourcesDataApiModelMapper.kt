/*
 * Builds the domain resource data by copying the type and handing the nested details to the
 * details mapper, which receives null whenever the source is null.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.recipient

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.recipient.SharingRecipientResourceDataApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.recipient.SharingRecipientResourceData

class SharingRecipientResourcesDataApiModelMapper(
    private val sharingRecipientResourceDetailsApiModelMapper: SharingRecipientResourceDetailsApiModelMapper
) : Mapper<SharingRecipientResourceDataApiModel, SharingRecipientResourceData>() {

    /**
     * A null source still yields a full object: an empty type, plus details with empty text fields
     * and a zero percent.
     */
    override fun map(from: SharingRecipientResourceDataApiModel?): SharingRecipientResourceData {
        return SharingRecipientResourceData(
            type = from?.type.orEmpty(),
            data = sharingRecipientResourceDetailsApiModelMapper.map(from?.data)
        )
    }
}
