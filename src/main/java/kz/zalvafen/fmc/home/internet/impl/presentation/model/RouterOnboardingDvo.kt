/*
 * Carries onboarding caption and title, domain RouterOnboarding.Step items unchanged, and shared
 * main buttons for display.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.model

import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.fmc.home.internet.impl.domain.model.RouterOnboarding

internal data class RouterOnboardingDvo(
    val caption: String,
    val title: String,
    val steps: List<RouterOnboarding.Step>,
    val buttons: List<ButtonDvo.MainButton>
)
