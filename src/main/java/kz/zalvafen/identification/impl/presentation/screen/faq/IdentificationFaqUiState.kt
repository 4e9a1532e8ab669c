/*
 * Immutable snapshot of what the identification FAQ screen renders, combining IdentificationFaq
 * content with local UI flags. By default it describes a loading screen with empty texts, no
 * onboarding items and an unchecked agreement.
 */
package kz.zalvafen.identification.impl.presentation.screen.faq

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.identification.impl.domain.model.IdentificationFaq

data class IdentificationFaqUiState(
    val lceState: LCEState = LCEState.Loading,
    val image: String = String.empty,
    val title: String = String.empty,
    val toastTitle: String = String.empty,
    val toastSubtitle: String = String.empty,
    val badgeIcon: String = String.empty,
    val badgeTitle: String = String.empty,
    val badgeSubtitle: String = String.empty,
    val onboardingTitle: String = String.empty,
    val onboardingItems: ImmutableList<IdentificationFaq.OnboardingItem> = immutableListOf(),
    val agreement: String = String.empty,
    val buttonText: String = String.empty,
    val isAgreementChecked: Boolean = false,
    val verificationUrl: String? = null,
)
