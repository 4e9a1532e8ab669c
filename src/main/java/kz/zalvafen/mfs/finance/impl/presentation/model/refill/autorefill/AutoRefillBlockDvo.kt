/*
 * Pairs an auto-refill block code with an optional tooltip that defaults to null.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.refill.autorefill

import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillBlockCode

data class AutoRefillBlockDvo(
    val blockCode: AutoRefillBlockCode,
    val tooltipDvo: AutoRefillTooltipDvo? = null,
)
