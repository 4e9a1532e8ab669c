/*
 * Converts the Gson-parsed banner response into the domain AlgaBanner by unwrapping the outer data
 * object and copying each field one to one.
 */
package kz.talrevia.alga.feature.banner.data.mapper

import kz.talrevia.alga.feature.banner.data.models.AlgaBannerApiModel
import kz.talrevia.alga.feature.banner.domain.models.AlgaBanner
import kz.zalvafen.core.domain.formatter.Mapper

class AlgaBannerModelMapper : Mapper<AlgaBannerApiModel, AlgaBanner>() {
    override fun map(from: AlgaBannerApiModel): AlgaBanner {
        return AlgaBanner(
            serviceConnected = from.data.serviceConnected,
            stepsCard = from.data.stepsCard?.let {
                AlgaBanner.StepsCard(
                    title = it.title,
                    walked = it.walked,
                    total = it.total,
                    percent = it.percent,
                    info = AlgaBanner.StepsCard.Info(
                        title = it.info.title,
                        message = it.info.message,
                    )
                )
            }
        )
    }
}
