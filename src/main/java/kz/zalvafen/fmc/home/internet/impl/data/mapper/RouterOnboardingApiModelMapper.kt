/*
 * Builds the router onboarding domain model. Texts are copied with empty-string defaults, steps go
 * through the step mapper, and buttons go through the shared button mapper.
 */
package kz.zalvafen.fmc.home.internet.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.home.internet.impl.data.model.RouterOnboardingApiModel
import kz.zalvafen.fmc.home.internet.impl.domain.model.RouterOnboarding

internal class RouterOnboardingApiModelMapper(
    private val stepApiModelMapper: StepApiModelMapper,
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<RouterOnboardingApiModel, RouterOnboarding>() {

    /**
     * Both lists end up empty when the input or the list is null. Steps and buttons apply orEmpty
     * at different points but give the same result. Null step entries become empty steps, because
     * the step mapper never returns null.
     */
    override fun map(from: RouterOnboardingApiModel?): RouterOnboarding {
        return RouterOnboarding(
            caption = from?.caption.orEmpty(),
            title = from?.title.orEmpty(),
            steps = from
                ?.steps
                .orEmpty()
                .mapNotNull { stepApiModelMapper.map(it) },
            buttons = from
                ?.buttons
                ?.mapNotNull { buttonApiModelMapper.map(it) }
                .orEmpty()
        )
    }
}
