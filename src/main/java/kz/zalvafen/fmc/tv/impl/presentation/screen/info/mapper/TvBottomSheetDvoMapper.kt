/*
 * Maps an optional TvBottomSheet to its display form, keeping title and subtitle and sending each
 * button through TvBottomSheetButtonDvoMapper.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.fmc.tv.impl.domain.model.TvBottomSheet
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvBottomSheetDvo

class TvBottomSheetDvoMapper(
    private val tvBottomSheetButtonDvoMapper: TvBottomSheetButtonDvoMapper,
) : Mapper<TvBottomSheet?, TvBottomSheetDvo?>() {
    override fun map(from: TvBottomSheet?): TvBottomSheetDvo? {
        // A null sheet yields null; otherwise the buttons are wrapped in an immutable list in the
        // same order the domain sheet gives them.
        return from?.run {
            TvBottomSheetDvo(
                title = title,
                subtitle = subtitle,
                buttons = immutableListOf(buttons.map(tvBottomSheetButtonDvoMapper::map))
            )
        }
    }
}
