/*
 * Holds an onboarding flow by code, with steps that each name a block, text, position and an
 * optional button.
 */
package kz.zalvafen.onboarding.api.domain.model

data class Onboarding(val onboardingCode: String, val steps: List<Step>) {

    data class Step(val blockCode: String, val step: Int, val description: String, val position: String, val button: OnboardingButton?)
    data class OnboardingButton(val text: String, val action: String)
}
