/*
 * Converts the bottom-sheet content of a Yandex connection into its display object. Title,
 * subtitle and image URL are copied, and the button list goes to the shared ButtonDvoMapper.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.mapper

import kz.zalvafen.core.ui.compose.list.immutableListOf

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.ecosystemsub.impl.domain.model.YandexConnection
import kz.zalvafen.ecosystemsub.impl.presentation.model.BottomSheetDvo

internal class BottomSheetDvoMapper(
    private val buttonDvoMapper: ButtonDvoMapper
) : Mapper<YandexConnection.BottomSheetContent, BottomSheetDvo>() {
    override fun map(from: YandexConnection.BottomSheetContent): BottomSheetDvo {
        return BottomSheetDvo(
            title = from.title,
            subtitle = from.subtitle,
            imgUrl = from.imgUrl,
            buttons = buttonDvoMapper.map(immutableListOf(from.buttons))
        )
    }
}
