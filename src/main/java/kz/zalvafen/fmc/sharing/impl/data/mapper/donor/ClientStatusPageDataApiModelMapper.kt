/*
 * Maps the client status page into its domain form. Each missing text field becomes an empty
 * string. The tab list goes to the injected tab mapper, and the buttons are mapped one by one.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.ClientStatusPageDataApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.ClientStatusPage

class ClientStatusPageDataApiModelMapper(
    private val tabMapper: ClientStatusTabApiModelMapper,
    private val buttonMapper: ButtonApiModelMapper
) : Mapper<ClientStatusPageDataApiModel, ClientStatusPage>() {

    /**
     * Unlike the text fields, tabs and buttons stay null when absent instead of becoming empty
     * lists. Buttons for which the button mapper returns null are dropped.
     */
    override fun map(from: ClientStatusPageDataApiModel?): ClientStatusPage =
        ClientStatusPage(
            banner = from?.banner ?: "",
            pageTitle = from?.pageTitle ?: "",
            title = from?.title ?: "",
            paragraph = from?.paragraph ?: "",
            titleAdd = from?.titleAdd ?: "",
            paragraphAdd = from?.paragraphAdd ?: "",
            tabs = from?.tabs?.let { models -> tabMapper.map(models) },
            buttons = from?.buttons?.mapNotNull { buttonMapper.map(it) }
        )
}
