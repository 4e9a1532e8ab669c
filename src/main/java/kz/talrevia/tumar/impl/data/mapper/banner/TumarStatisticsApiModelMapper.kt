/*
 * Turns a wrapped, fully nullable statistics payload into a `TumarBanner` with non-null fields.
 * Missing strings become empty and missing counts become 0. Missing statistics fall back to a
 * default `Statistics()`, while a missing banner stays null.
 */
package kz.talrevia.tumar.impl.data.mapper.banner

import kz.talrevia.tumar.api.domain.model.TumarBanner
import kz.talrevia.tumar.impl.data.model.banner.TumarStatisticsApiModel
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class TumarStatisticsApiModelMapper : Mapper<DataApiModel<TumarStatisticsApiModel>, TumarBanner>() {

    override fun map(from: DataApiModel<TumarStatisticsApiModel>): TumarBanner {
        // `isTumarActive` is true only when both `data` and the flag are present and true. A null
        // flag gives false.
        return TumarBanner(
            isTumarActive = from.data?.isTumarActive == true,
            statistics = from.data?.statistics?.let { statistics ->
                TumarBanner.Statistics(
                    title = statistics.title.orEmpty(),
                    subtitle = statistics.subTitle.orEmpty(),
                    insights = statistics.insights?.mapNotNull { insight ->
                        insight?.let {
                            // `mapNotNull` drops null insight entries. For example, `[a, null, b]`
                            // yields two insights, while a null list yields an empty list.
                            TumarBanner.Statistics.Insight(
                                title = it.title.orEmpty(),
                                code = it.code.orEmpty(),
                                iconUrl = it.iconUrl.orEmpty(),
                                count = it.count ?: 0,
                                description = it.description.orEmpty(),
                            )
                        }
                    } ?: emptyList(),
                    icon = statistics.icon.orEmpty(),
                    totalCount = statistics.totalCount ?: 0,
                )
            } ?: TumarBanner.Statistics(),
            banner = from.data?.banner?.let {
                // Unlike statistics, the banner has no default, so the result's `banner` is null
                // whenever the payload omits it.
                TumarBanner.Banner(
                    image = it.image.orEmpty(),
                    title = it.title.orEmpty(),
                    subtitle = it.subtitle.orEmpty(),
                    action = it.action.orEmpty(),
                )
            },
        )
    }
}
