/*
 * Maps an onboarding media entry to its domain form, passing type and url through.
 */
package kz.zalvafen.fmc.home.internet.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.home.internet.impl.data.model.RouterOnboardingApiModel
import kz.zalvafen.fmc.home.internet.impl.domain.model.RouterOnboarding

internal class MediaApiModelMapper : Mapper<RouterOnboardingApiModel.MediaApiModel, RouterOnboarding.Media>() {

    /**
     * A null input or a null field gives an empty string, so neither field is ever null.
     */
    override fun map(from: RouterOnboardingApiModel.MediaApiModel?): RouterOnboarding.Media {
        return RouterOnboarding.Media(
            type = from?.type.orEmpty(),
            url = from?.url.orEmpty()
        )
    }
}
