/*
 * Converts a scroll info API model into a domain ScrollInfo, turning a null title or subtitle into
 * an empty string; ServiceApiModelMapper calls it only when scrollInfo is present.
 */
package kz.talrevia.roaming.impl.service.detail.data.mapper

import kz.talrevia.roaming.impl.service.detail.data.models.ScrollInfoApiModel
import kz.talrevia.roaming.impl.service.detail.domain.models.ScrollInfo
import kz.zalvafen.core.domain.formatter.Mapper

class ScrollInfoApiModelMapper : Mapper<ScrollInfoApiModel, ScrollInfo>() {
    override fun map(from: ScrollInfoApiModel): ScrollInfo {
        return ScrollInfo(
            title = from.title ?: "",
            subtitle = from.subtitle ?: ""
        )
    }
}
