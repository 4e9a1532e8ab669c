/*
 * Copies an empty-state response into the domain EmptyState, replacing each missing code, icon
 * URL, subtitle or title with an empty string so that no field is null.
 */
package kz.zalvafen.calllogs.impl.data.mapper

import kz.zalvafen.calllogs.impl.data.model.RecordsApiModel
import kz.zalvafen.calllogs.impl.domain.model.EmptyState
import kz.zalvafen.core.domain.formatter.Mapper

class EmptyStateApiModelMapper : Mapper<RecordsApiModel.EmptyStateApiModel,
        EmptyState>() {

    override fun map(from: RecordsApiModel.EmptyStateApiModel): EmptyState {
        return EmptyState(from.code.orEmpty(), from.iconUrl.orEmpty(),
            from.subtitle.orEmpty(), from.title.orEmpty())
    }

}
