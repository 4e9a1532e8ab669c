/*
 * Carries the onboarding choice; the behavior sends true for primary, false for secondary.
 */
package kz.zalvafen.detailing.impl.presentation.navigation

class DetailingOnboardingBottomSheetResult(
    val isShowTooltips: Boolean
)
