/*
 * Converts one domain bottom-sheet button into its display form by turning the domain button type
 * into a MainButtonType and copying title and url as they are.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.fmc.tv.impl.domain.model.TvBottomSheet
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvBottomSheetDvo

class TvBottomSheetButtonDvoMapper : Mapper<TvBottomSheet.Button, TvBottomSheetDvo.ButtonDvo>() {
    override fun map(from: TvBottomSheet.Button): TvBottomSheetDvo.ButtonDvo {
        return TvBottomSheetDvo.ButtonDvo(
            type = when (from.type) {
                // Only SECONDARY and TEXT get their own types; any other Type value falls to
                // Primary, so an unmatched type shows as a primary button.
                TvBottomSheet.Button.Type.SECONDARY -> MainButtonType.Secondary
                TvBottomSheet.Button.Type.TEXT -> MainButtonType.Text
                else -> MainButtonType.Primary
            },
            title = from.title,
            url = from.url
        )
    }
}
