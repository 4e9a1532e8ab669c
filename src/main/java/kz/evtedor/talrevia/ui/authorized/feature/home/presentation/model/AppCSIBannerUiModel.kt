/*
 * Two banner flags, visibility and review acceptance, both false by default.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model

data class AppCSIBannerUiModel(
    val isReviewAcceptedState: Boolean = false,
    val isVisible: Boolean = false
)
