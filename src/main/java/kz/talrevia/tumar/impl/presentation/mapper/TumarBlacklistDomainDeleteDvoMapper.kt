/*
 * Converts the delete-domain dialog model into its display object by splitting its button list
 * into a primary and a secondary button.
 */
package kz.talrevia.tumar.impl.presentation.mapper

import kz.talrevia.tumar.impl.domain.model.blacklist.TumarBlacklistDomainDelete
import kz.talrevia.tumar.impl.presentation.model.blacklist.TumarBlacklistDomainDeleteDvo
import kz.zalvafen.core.domain.formatter.Mapper

class TumarBlacklistDomainDeleteDvoMapper : Mapper<TumarBlacklistDomainDelete, TumarBlacklistDomainDeleteDvo>() {
    override fun map(from: TumarBlacklistDomainDelete): TumarBlacklistDomainDeleteDvo {
        // Primary comes from the first button and secondary from the last. A single button
        // therefore fills both, and an empty list leaves all three button fields null.
        return TumarBlacklistDomainDeleteDvo(
            title = from.title,
            subtitle = from.subtitle,
            secondaryButtonText = from.buttons.lastOrNull()?.title,
            primaryButtonText = from.buttons.firstOrNull()?.title,
            primaryButtonAction = from.buttons.firstOrNull()?.action,
        )
    }
}
