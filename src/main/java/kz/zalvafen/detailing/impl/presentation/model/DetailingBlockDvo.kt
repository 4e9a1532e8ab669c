/*
 * Pairs a block code with its optional onboarding tooltip, which is null when no step applies.
 */
package kz.zalvafen.detailing.impl.presentation.model

import kz.zalvafen.detailing.impl.domain.model.DetailingPriorityBlockCode

data class DetailingBlockDvo(
    val blockCode: DetailingPriorityBlockCode,
    val tooltipDvo: DetailingTooltipDvo? = null,
)
