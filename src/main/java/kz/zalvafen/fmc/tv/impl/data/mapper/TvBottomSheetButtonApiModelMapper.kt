/*
 * Converts a nullable bottom sheet button model into a TvBottomSheet.Button, so a null input still
 * yields a button.
 */
package kz.zalvafen.fmc.tv.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.tv.impl.data.model.TvBottomSheetButtonApiModel
import kz.zalvafen.fmc.tv.impl.domain.model.TvBottomSheet

internal class TvBottomSheetButtonApiModelMapper :
    Mapper<TvBottomSheetButtonApiModel?, TvBottomSheet.Button>() {

    override fun map(from: TvBottomSheetButtonApiModel?): TvBottomSheet.Button {
        // The type is uppercased and looked up by enum name. When the type is null or no constant
        // matches, valueOf fails inside runCatching and the result is UNKNOWN.
        val type = from?.type?.uppercase()?.runCatching {
            TvBottomSheet.Button.Type.valueOf(this)
        }?.getOrNull() ?: TvBottomSheet.Button.Type.UNKNOWN

        return TvBottomSheet.Button(
            type = type,
            title = from?.title ?: "",
            url = from?.url ?: "",
        )
    }
}
