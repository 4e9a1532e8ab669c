/*
 * Pairs a State with an optional AlgaBanner steps card and a visibility flag that defaults to
 * hidden.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model

import kz.talrevia.alga.feature.banner.domain.models.AlgaBanner

data class AlgaBannerUiModel(
    val state: State,
    val stepsCard: AlgaBanner.StepsCard? = null,
    val isVisible: Boolean = false
)
