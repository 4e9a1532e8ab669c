/*
 * Builds a VLink from the response wrapper. The link and the callback URL each default to an empty
 * string when the payload or that field is missing, so neither is ever null.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.nbm.tariff.contract.impl.data.model.VLinkApiModel
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.VLink

internal class VLinkApiModelMapper : Mapper<DataApiModel<VLinkApiModel>, VLink>() {

    override fun map(from: DataApiModel<VLinkApiModel>): VLink {
        return VLink(
            vlink = from.data?.vlink.orEmpty(),
            callbackUrl = from.data?.callbackUrl.orEmpty()
        )
    }
}
