/*
 * Assembles the transfer success page from the wrapped response, handing the screen, extra actions
 * and cancel info to their own mappers. The screen is the only required part: map throws
 * IllegalArgumentException when the screen mapper returns null.
 */
package kz.talrevia.resource.transfer.impl.data.mapper.success

import kz.talrevia.resource.transfer.impl.data.model.success.ResourceTransferSuccessPageApiModel
import kz.talrevia.resource.transfer.impl.domain.model.success.ResourceTransferSuccessPage
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.success.api.data.mapper.ExtraActionApiModelMapper
import kz.zalvafen.success.api.data.mapper.ScreenApiModelMapper

class ResourceTransferSuccessPageApiModelMapper(
    private val screenApiModelMapper: ScreenApiModelMapper,
    private val extraActionApiModelMapper: ExtraActionApiModelMapper,
    private val cancelInfoApiModelMapper: CancelInfoApiModelMapper
) : Mapper<DataApiModel<ResourceTransferSuccessPageApiModel>, ResourceTransferSuccessPage>() {

    override fun map(from: DataApiModel<ResourceTransferSuccessPageApiModel>): ResourceTransferSuccessPage =
        ResourceTransferSuccessPage(
            pageCode = from.data?.successInfo?.pageCode,
            screen = requireNotNull(from.data?.successInfo?.screen.let { screenApiModelMapper.map(it) }) { "Transfer success page has no screen" },
            extraActions = from.data?.successInfo?.extraActions
                .orEmpty()
                .mapNotNull { extraActionApiModelMapper.map(it) },
            cancelInfo = from.data?.cancelInfo?.let { cancelInfoApiModelMapper.map(it) }
        )
}
