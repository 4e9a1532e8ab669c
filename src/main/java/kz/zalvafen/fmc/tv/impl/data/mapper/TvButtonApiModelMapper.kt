/*
 * Converts a TV button API model into TvButton, parsing its code into an enum and keeping type and
 * action as raw strings.
 */
package kz.zalvafen.fmc.tv.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.tv.impl.data.model.TvButtonApiModel
import kz.zalvafen.fmc.tv.impl.domain.model.TvButton

internal class TvButtonApiModelMapper : Mapper<TvButtonApiModel, TvButton>() {

    override fun map(from: TvButtonApiModel): TvButton {
        // A null code or an unmatched name, e.g. "foo" becoming "FOO", yields UNKNOWN instead of
        // throwing.
        return TvButton(
            code = from.code?.uppercase()?.runCatching { TvButton.Code.valueOf(this) }
                ?.getOrNull() ?: TvButton.Code.UNKNOWN,
            title = from.title ?: "",
            type = from.type ?: "",
            action = from.action ?: "",
        )
    }
}
