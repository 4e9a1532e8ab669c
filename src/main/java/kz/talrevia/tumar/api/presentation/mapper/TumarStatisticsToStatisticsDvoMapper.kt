/*
 * Builds the parcelable statistics banner display object from the domain banner by copying fields
 * one to one; the domain `subtitle` fills `subTitle`.
 */
package kz.talrevia.tumar.api.presentation.mapper

import kz.talrevia.tumar.api.domain.model.TumarBanner
import kz.talrevia.tumar.api.presentation.model.TumarStatisticsBannerDvo
import kz.zalvafen.core.domain.formatter.Mapper

class TumarStatisticsToStatisticsDvoMapper :
    Mapper<TumarBanner.Statistics, TumarStatisticsBannerDvo>() {
    override fun map(from: TumarBanner.Statistics) = TumarStatisticsBannerDvo(
        title = from.title,
        subTitle = from.subtitle,
        insights = from.insights.map {
            // Each insight is rebuilt in the same order with no formatting, and an empty insights
            // list gives an empty list.
            TumarStatisticsBannerDvo.InsightDvo(
                title = it.title,
                code = it.code,
                iconUrl = it.iconUrl,
                count = it.count,
                description = it.description
            )
        }
    )
}
