/*
 * Maps a response button to the domain button, turning a missing text or action into an empty
 * string.
 */
package kz.zalvafen.onboarding.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.onboarding.api.domain.model.Onboarding
import kz.zalvafen.onboarding.impl.data.model.OnboardingApiModel

internal class OnboardingButtonApiModelMapper :
    Mapper<OnboardingApiModel.OnboardingApiModelButtonApiModel, Onboarding.OnboardingButton>() {
    /**
     * Takes non-null input only, because OnboardingApiModelMapper calls it through let, so a null
     * button stays null and never reaches here.
     */
    override fun map(
        from: OnboardingApiModel.OnboardingApiModelButtonApiModel
    ): Onboarding.OnboardingButton {
        return Onboarding.OnboardingButton(
            text = from.text.orEmpty(),
            action = from.action.orEmpty()
        )
    }
}
