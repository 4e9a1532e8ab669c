/*
 * Converts the network response wrapper into the domain ImeiVerification. Any missing string
 * becomes empty, and missing buttons become an empty list, so the domain object holds no nulls.
 */
package kz.zalvafen.imei.verification.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.imei.verification.impl.data.model.ImeiVerificationApiModel
import kz.zalvafen.imei.verification.impl.domain.model.ImeiVerification

class ImeiVerificationApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<DataApiModel<ImeiVerificationApiModel>, ImeiVerification>() {

    override fun map(from: DataApiModel<ImeiVerificationApiModel>): ImeiVerification {
        val data = from.data
        // A null data payload yields an object with every field empty. Buttons that the button
        // mapper maps to null are dropped, not kept as gaps.
        return ImeiVerification(
            title = data?.title.orEmpty(),
            description = data?.description.orEmpty(),
            banner = data?.banner.orEmpty(),
            buttons = data?.buttons?.mapNotNull { buttonApiModelMapper.map(it) } ?: emptyList()
        )
    }
}
