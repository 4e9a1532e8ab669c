/*
 * Builds the client's sharing status. Missing donor or recipient flags become false. The banner is
 * always handed to the page mapper, even when the input is null, so the banner becomes a page of
 * empty strings.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.ClientStatusApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.ClientStatus

class ClientStatusApiModelMapper(private val mapper: ClientStatusPageDataApiModelMapper) :
    Mapper<ClientStatusApiModel, ClientStatus>() {

    override fun map(from: ClientStatusApiModel?): ClientStatus =
        ClientStatus(
            isDonor = from?.isDonor ?: false,
            isRecipient = from?.isRecipient ?: false,
            dataBanner = mapper.map(from?.dataBanner)
        )
}
