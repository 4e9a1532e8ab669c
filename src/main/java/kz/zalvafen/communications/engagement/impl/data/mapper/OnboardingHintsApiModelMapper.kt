/*
 * Maps onboarding hints into the domain form, converting each step and its optional button and
 * filling absent strings with empty ones.
 */
package kz.zalvafen.communications.engagement.impl.data.mapper

import kz.zalvafen.communications.engagement.api.domain.model.EngagementOnboardingHintButton
import kz.zalvafen.communications.engagement.api.domain.model.EngagementOnboardingHintStep
import kz.zalvafen.communications.engagement.api.domain.model.EngagementOnboardingHints
import kz.zalvafen.communications.engagement.impl.data.model.OnboardingHintsApiModel
import kz.zalvafen.core.domain.formatter.Mapper

/**
 * Преобразует [OnboardingHintsApiModel] в [EngagementOnboardingHints].
 * Если `from == null`, возвращаем `null`.
 */
class OnboardingHintsApiModelMapper : Mapper<OnboardingHintsApiModel?, EngagementOnboardingHints?>() {

    override fun map(from: OnboardingHintsApiModel?): EngagementOnboardingHints? {
        return from?.let {
            // Steps keep the incoming order, and a missing list becomes an empty one. A step with
            // no order gets step 0, so several such steps share that number. Of a step's button
            // only title and action are read, the title becoming the text, and a missing button
            // stays null.
            EngagementOnboardingHints(
                onboardingCode = it.onboardingCode.orEmpty(),
                steps = it.steps?.map { step ->
                    EngagementOnboardingHintStep(
                        blockCode = step.blockCode.orEmpty(),
                        step = step.order ?: 0,
                        description = step.description.orEmpty(),
                        position = step.position.orEmpty(),
                        button = step.button?.let { btn ->
                            EngagementOnboardingHintButton(
                                text = btn.title.orEmpty(),
                                action = btn.action.orEmpty()
                            )
                        }
                    )
                }.orEmpty()
            )
        }
    }
}
