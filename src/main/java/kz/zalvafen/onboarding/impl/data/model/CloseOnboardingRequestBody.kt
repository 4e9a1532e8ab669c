/*
 * Request body for closing an onboarding, holding its code and the step order.
 */
package kz.zalvafen.onboarding.impl.data.model

internal class CloseOnboardingRequestBody(
    val onboardingCode: String,
    val order: Int
)
