/*
 * Converts the domain model for the add-domain dialog into the display object the screen uses.
 */
package kz.talrevia.tumar.impl.presentation.mapper

import kz.talrevia.tumar.api.presentation.model.TumarBlacklistDomainAddDvo
import kz.talrevia.tumar.impl.domain.model.blacklist.TumarBlacklistDomainAdd
import kz.zalvafen.core.domain.formatter.Mapper

class TumarBlacklistDomainAddDvoMapper : Mapper<TumarBlacklistDomainAdd, TumarBlacklistDomainAddDvo>() {
    override fun map(from: TumarBlacklistDomainAdd): TumarBlacklistDomainAddDvo {
        // Only the first button's title is used, so when there are no buttons or the title is null
        // the button text is an empty string.
        return TumarBlacklistDomainAddDvo(
            title = from.title,
            subtitle = from.subtitle,
            button = from.buttons.firstOrNull()?.title.orEmpty(),
            placeholder = from.input.placeholder,
        )
    }
}
