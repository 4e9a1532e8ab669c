/*
 * Maps a list of status tabs one to one, keeping their order and count. A null list gives null.
 * Each null element or missing field becomes a tab of empty strings rather than being removed.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.ClientStatusTabApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.ClientStatusTab

class ClientStatusTabApiModelMapper : Mapper<List<ClientStatusTabApiModel>, List<ClientStatusTab>>() {

    override fun map(from: List<ClientStatusTabApiModel>?): List<ClientStatusTab>? =
        from?.map {
            ClientStatusTab(
                code = it?.code ?: "",
                title = it?.title ?: "",
                image = it?.image ?: "",
                description = it?.description ?: ""
            )
        }
}
