/*
 * Converts a wrapped daily pack API response into the DailyPackInfo domain model. Each missing
 * string becomes an empty one, and each nested list is handed to its own injected mapper. A null
 * response or null data still yields a model, with a null id, empty title, subtitle and state
 * texts, and the UNKNOWN type.
 */
package kz.talrevia.daily.pack.impl.data.mapper

import java.util.Locale

import kz.talrevia.daily.pack.impl.data.model.DailyPackInfoApiModel
import kz.talrevia.daily.pack.impl.domain.model.DailyPackInfo
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class DailyPackInfoApiModelMapper(
    private val additionalInfoApiModelMapper: AdditionalInfoApiModelMapper,
    private val blockApiModelMapper: BlockApiModelMapper,
    private val resourceBlockApiModelMapper: ResourceBlockApiModelMapper,
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<DataApiModel<DailyPackInfoApiModel>, DailyPackInfo>() {

    override fun map(from: DataApiModel<DailyPackInfoApiModel>?): DailyPackInfo {
        val subtitle = from?.data?.subtitle ?: ""
        val title = from?.data?.title.orEmpty()
        // Upper-casing with Locale.ROOT turns "premium" into "PREMIUM" on any device locale, so
        // the enum lookup below does not depend on the case the server sends.
        val typeName = from?.data?.type?.uppercase(Locale.ROOT)
        val state = DailyPackInfo.State(
            from?.data?.state?.title.orEmpty(),
            from?.data?.state?.backgroundColor.orEmpty(),
            from?.data?.state?.titleColor.orEmpty()
        )
        // Each mapper receives null when the response or its data is absent, and does its own
        // defaulting.
        val convertedResourceBlocks = resourceBlockApiModelMapper.map(from?.data?.resourceBlocks)
        val convertedBlocks = blockApiModelMapper.map(from?.data?.blocks)
        val convertedAdditionalInfo = additionalInfoApiModelMapper.map(from?.data?.additionalInfo)
        val convertedButtons = buttonApiModelMapper.map(from?.data?.buttons)
        return DailyPackInfo(
            id = from?.data?.id,
            title = title,
            subtitle = subtitle,
            // Unknown or missing type names fall back to UNKNOWN
            type = typeName?.let {
                try {
                    DailyPackInfo.Type.valueOf(it)
                } catch (e: Throwable) {
                    null
                }
            } ?: DailyPackInfo.Type.UNKNOWN,
            state = state,
            resourceBlocks = convertedResourceBlocks,
            blocks = convertedBlocks,
            additionalInfo = convertedAdditionalInfo,
            buttons = convertedButtons
        )
    }

}
