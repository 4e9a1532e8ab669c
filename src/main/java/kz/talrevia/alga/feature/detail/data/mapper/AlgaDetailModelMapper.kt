/*
 * Converts a deserialized detail response into the domain AlgaDetail by unwrapping the data
 * envelope and rebuilding the optional steps card section by section. Missing scalar card fields
 * get defaults, while missing sections stay null.
 */
package kz.talrevia.alga.feature.detail.data.mapper

import kz.talrevia.alga.feature.detail.data.models.AlgaDetailApiModel
import kz.talrevia.alga.feature.detail.domain.models.AlgaDetail
import kz.zalvafen.core.domain.formatter.Mapper

class AlgaDetailModelMapper: Mapper<AlgaDetailApiModel, AlgaDetail>() {

    override fun map(from: AlgaDetailApiModel): AlgaDetail {

        return with(from) {
            // serviceConnected passes through unchanged. If stepsCard is absent, the whole card is
            // null rather than an empty card.
            AlgaDetail(
                serviceConnected = data.serviceConnected,
                stepsCard = data.stepsCard?.let {
                    // A null header, title, walked or total becomes an empty string, and a null
                    // percent becomes 0. Nested sections are built with positional arguments, so
                    // each one depends on the domain constructor's parameter order.
                    AlgaDetail.StepsCard(
                        header = it.header.orEmpty(),
                        title = it.title.orEmpty(),
                        walked = it.walked.orEmpty(),
                        total = it.total.orEmpty(),
                        percent = it.percent ?: 0,
                        banner = it.banner?.let { AlgaDetail.StepsCard.Banner(it.text, it.imageUrl) },
                        info = it.info?.let { AlgaDetail.StepsCard.Info(it.title, it.message) },
                        calories = it.calories?.let { AlgaDetail.StepsCard.Calories(it.title, it.message) },
                        internetResource = it.internetResource?.let { AlgaDetail.StepsCard.InternetResource(it.title, it.message) },
                        showConditions = it.showConditions?.let { AlgaDetail.StepsCard.ShowConditions(it.button, it.title, it.url) },
                        howItWorks = it.howItWorks?.let { AlgaDetail.StepsCard.HowItWorks(it.title, it.content) }
                    )
                }
            )
        }
    }
}
