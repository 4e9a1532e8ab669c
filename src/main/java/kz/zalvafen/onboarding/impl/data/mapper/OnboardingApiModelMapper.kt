/*
 * Converts a nullable onboarding response into the domain model, replacing missing strings with
 * empty ones and a missing step order with zero. Each step's button goes through the injected
 * button mapper, and a null steps list becomes an empty list.
 */
package kz.zalvafen.onboarding.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.onboarding.api.domain.model.Onboarding
import kz.zalvafen.onboarding.impl.data.model.OnboardingApiModel

/**
 * Used when a step has no order, so all such steps get 0.
 */
private const val DEFAULT_STEP_VALUE = 0

internal class OnboardingApiModelMapper(
    private val buttonApiModelMapper: OnboardingButtonApiModelMapper
) : Mapper<OnboardingApiModel, Onboarding>() {

    override fun map(from: OnboardingApiModel?): Onboarding? {
        // A null response gives null, not an Onboarding with empty fields.
        return if (from == null) {
            null
        } else Onboarding(
            onboardingCode = from.onboardingCode.orEmpty(),
            steps = from.steps?.map { step ->
                Onboarding.Step(
                    blockCode = step.blockCode.orEmpty(),
                    step = step.step ?: DEFAULT_STEP_VALUE,
                    description = step.description.orEmpty(),
                    position = step.position.orEmpty(),
                    button = step.button?.let(buttonApiModelMapper::map)
                )
            }.orEmpty()
        )
    }
}
