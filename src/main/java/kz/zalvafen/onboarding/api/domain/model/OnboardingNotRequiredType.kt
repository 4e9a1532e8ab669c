/*
 * Lists the reasons onboarding need not be shown; it has one value.
 */
package kz.zalvafen.onboarding.api.domain.model

enum class OnboardingNotRequiredType {
    USER_NOT_MAIN
}
