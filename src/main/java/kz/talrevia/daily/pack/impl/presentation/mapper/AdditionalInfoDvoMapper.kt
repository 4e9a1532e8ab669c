/*
 * Maps domain additional-info entries one to one, in input order, into display objects wrapped
 * with immutableListOf, and every entry starts with isExpanded set to false.
 */
package kz.talrevia.daily.pack.impl.presentation.mapper

import kz.talrevia.daily.pack.impl.domain.model.DailyPackInfo
import kz.talrevia.daily.pack.impl.presentation.model.AdditionalInfoDvo
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

internal class AdditionalInfoDvoMapper : Mapper<List<DailyPackInfo.AdditionalInfo>, ImmutableList<AdditionalInfoDvo>>() {

    override fun map(from: List<DailyPackInfo.AdditionalInfo>): ImmutableList<AdditionalInfoDvo> {
        return immutableListOf(from.map {
            AdditionalInfoDvo(title = it.title, description = it.description, isExpanded = false)
        })
    }

}
