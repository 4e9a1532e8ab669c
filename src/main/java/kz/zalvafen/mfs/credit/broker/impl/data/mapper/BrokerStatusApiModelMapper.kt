/*
 * Turns a status response into the main screen model, reusing the shared tabs and button mappers
 * and handing the bottom sheet to its own mapper. Missing strings become empty, a missing timer
 * becomes 0, and only the first button is kept.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.credit.broker.impl.data.model.StatusApiModel
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Content
import kz.zalvafen.mfs.credit.broker.impl.domain.model.MainScreen

internal class BrokerStatusApiModelMapper(
    private val brokerTabsApiModelMapper: BrokerTabsApiModelMapper,
    private val brokerBottomSheetApiModelMapper: BrokerBottomSheetApiModelMapper,
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<StatusApiModel, MainScreen>() {

    override fun map(from: StatusApiModel?): MainScreen {
        return MainScreen(
            title = from?.screen?.title.orEmpty(),
            tabs = brokerTabsApiModelMapper.map(from?.screen?.tabs),
            content = from.toContent(),
            button = from?.screen?.buttons?.firstOrNull()?.let { buttonApiModelMapper.map(it) },
        )
    }

    /**
     * Takes the whole response, not just its screen, because the order id, type, bottom sheet and
     * page code sit at the root, while the title, subtitle, icon and timer come from the screen
     * body.
     */
    private fun StatusApiModel?.toContent(): Content.Status =
        Content.Status(
            orderId = this?.orderId.orEmpty(),
            type = this?.type.orEmpty(),
            title = this?.screen?.body?.title.orEmpty(),
            subtitle = this?.screen?.body?.subtitle.orEmpty(),
            iconUrl = this?.screen?.body?.iconUrl.orEmpty(),
            timer = this?.screen?.body?.timer ?: 0,
            bottomSheet = brokerBottomSheetApiModelMapper.map(this?.bottomSheet),
            pageCode = this?.pageCode.orEmpty(),
        )
}
