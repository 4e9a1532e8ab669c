/*
 * Maps one onboarding step, copying code and title and handing its media to the media mapper.
 */
package kz.zalvafen.fmc.home.internet.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.home.internet.impl.data.model.RouterOnboardingApiModel
import kz.zalvafen.fmc.home.internet.impl.domain.model.RouterOnboarding

internal class StepApiModelMapper(
    private val mediaApiModelMapper: MediaApiModelMapper
) : Mapper<RouterOnboardingApiModel.StepApiModel, RouterOnboarding.Step>() {

    /**
     * Media is always built; a missing media object gives one with an empty type and url.
     */
    override fun map(from: RouterOnboardingApiModel.StepApiModel?): RouterOnboarding.Step {
        return RouterOnboarding.Step(
            code = from?.code.orEmpty(),
            title = from?.title.orEmpty(),
            media = mediaApiModelMapper.map(from?.media)
        )
    }
}
