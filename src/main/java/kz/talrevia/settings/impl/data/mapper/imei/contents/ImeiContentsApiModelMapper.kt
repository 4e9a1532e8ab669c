/*
 * Converts the possibly null IMEI contents response into a non-null ImeiContents screen model,
 * defaulting missing strings to empty and missing lists to empty lists; nested bottom sheets and
 * all button lists go through the injected ButtonApiModelMapper.
 */
package kz.talrevia.settings.impl.data.mapper.imei.contents

import kz.talrevia.settings.impl.data.model.imei.content.ImeiContentsApiModel
import kz.talrevia.settings.impl.domain.model.imei.contents.ImeiContents
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ImeiContentsApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<DataApiModel<ImeiContentsApiModel>?, ImeiContents>() {
    override fun map(from: DataApiModel<ImeiContentsApiModel>?): ImeiContents {
        return ImeiContents(
            iconInfo = from?.data?.iconInfo ?: "",
            description = from?.data?.description ?: "",
            inputs = from?.data?.inputs?.map {
                // Null input entries, like null option entries below, are kept as items with all
                // four strings empty, so the list length matches the response.
                ImeiContents.InputField(
                    code = it?.code ?: "",
                    placeholder = it?.placeholder ?: "",
                    state = it?.state ?: "",
                    value = it?.value ?: ""
                )
            } ?: emptyList(),
            title = from?.data?.title ?: "",
            options = from?.data?.options?.map {
                ImeiContents.Option(
                    code = it?.code ?: "",
                    title = it?.title ?: "",
                    subtitle = it?.subtitle ?: "",
                    placeholder = it?.placeholder ?: ""
                )
            } ?: emptyList(),
            checkboxText = from?.data?.checkboxText ?: "",
            bottomSheets = from?.data?.bottomSheets?.map {
                // Null bottom sheet entries become sheets with empty code and text; within a
                // sheet, null buttons are dropped, so two buttons with one null map to a single
                // button.
                ImeiContents.BottomSheet(
                    code = it?.code ?: "",
                    title = it?.title ?: "",
                    subtitle = it?.subtitle ?: "",
                    buttons = it?.buttons
                        ?.mapNotNull { button -> button?.let(buttonApiModelMapper::map) } ?: emptyList()
                )
            } ?: emptyList(),
            buttons = from?.data?.buttons
                ?.mapNotNull { it?.let(buttonApiModelMapper::map) } ?: emptyList()
        )
    }
}
