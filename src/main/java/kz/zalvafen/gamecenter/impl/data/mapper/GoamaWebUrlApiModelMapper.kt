/*
 * Extracts webViewUrl from a nullable GoamaWebUrlApiModel, returning an empty string when the
 * model or the field is null.
 */
package kz.zalvafen.gamecenter.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamecenter.impl.data.model.GoamaWebUrlApiModel

internal class GoamaWebUrlApiModelMapper : Mapper<GoamaWebUrlApiModel, String>() {
    override fun map(from: GoamaWebUrlApiModel?): String {
        return from?.webViewUrl.orEmpty()
    }
}
