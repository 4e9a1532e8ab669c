/*
 * Converts a bottom sheet API model to its domain form: null input gives null, and missing strings
 * become empty.
 */
package kz.zalvafen.success.api.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.success.api.data.model.BottomSheetApiModel
import kz.zalvafen.success.api.domain.model.BottomSheet

class BottomSheetApiModelMapper : Mapper<BottomSheetApiModel, BottomSheet>() {

    override fun map(from: BottomSheetApiModel?): BottomSheet? {
        from ?: return null

        return BottomSheet(
            title = from.title.orEmpty(),
            fields = from.fields?.mapNotNull { field ->
                field?.let { BottomSheet.Field(title = field.title.orEmpty(), value = field.value.orEmpty(), iconUrl = field.iconUrl.orEmpty()) }
            }.orEmpty()
        )
    }
}
