/*
 * Converts a bottom sheet API model into TvBottomSheet, delegating each button to
 * TvBottomSheetButtonApiModelMapper.
 */
package kz.zalvafen.fmc.tv.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.tv.impl.data.model.TvBottomSheetApiModel
import kz.zalvafen.fmc.tv.impl.domain.model.TvBottomSheet

internal class TvBottomSheetApiModelMapper(
    private val tvBottomSheetButtonApiModelMapper: TvBottomSheetButtonApiModelMapper,
) : Mapper<TvBottomSheetApiModel, TvBottomSheet>() {

    override fun map(from: TvBottomSheetApiModel): TvBottomSheet {
        return TvBottomSheet(
            title = from.title ?: "",
            subtitle = from.subtitle ?: "",
            buttons = from.buttons?.map {
                // Using map rather than mapNotNull keeps one button per entry, and the button
                // mapper turns a null entry into an UNKNOWN button.
                tvBottomSheetButtonApiModelMapper.map(it)
            } ?: listOf(),
        )
    }
}
