/*
 * Converts a domain BottomSheet into the parcelable BottomSheetDvo. It copies the title and turns
 * each field into a BottomSheetDvo.Field with the same title, value and icon URL, keeping the list
 * order.
 */
package kz.zalvafen.success.api.presentation.screen.success.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.success.api.domain.model.BottomSheet
import kz.zalvafen.success.api.presentation.screen.success.model.BottomSheetDvo

class BottomSheetDvoMapper : Mapper<BottomSheet, BottomSheetDvo>() {
    override fun map(from: BottomSheet): BottomSheetDvo = BottomSheetDvo(
        title = from.title,
        fields = from.fields.map {
            BottomSheetDvo.Field(
                title = it.title,
                value = it.value,
                iconUrl = it.iconUrl
            )
        }
    )
}
