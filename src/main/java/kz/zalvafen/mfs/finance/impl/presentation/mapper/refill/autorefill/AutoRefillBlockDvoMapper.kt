/*
 * Builds one AutoRefillBlockDvo for every AutoRefillBlockCode except UNKNOWN, in enum declaration
 * order. A tooltip is attached only where an onboarding step matches that block. A null
 * Onboarding, or one with no matching step, gives blocks whose tooltipDvo is null, so the list
 * length depends on the enum alone.
 */
package kz.zalvafen.mfs.finance.impl.presentation.mapper.refill.autorefill

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.widget.tooltip.DefaultTooltipItem
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillBlockCode
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.autorefill.AutoRefillBlockDvo
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.autorefill.AutoRefillTooltipDvo
import kz.zalvafen.onboarding.api.domain.model.Onboarding

internal class AutoRefillBlockDvoMapper : Mapper<Onboarding?, List<AutoRefillBlockDvo>>() {
    override fun map(from: Onboarding?): List<AutoRefillBlockDvo> {
        return AutoRefillBlockCode.entries.filter {
            it != AutoRefillBlockCode.UNKNOWN
        }.map { blockCode ->
            val onboardingForBlock =
                from?.steps?.firstOrNull { step -> AutoRefillBlockCode.getBlockCodeOrDefault(step.blockCode) == blockCode }
            val tooltipItem = if (onboardingForBlock != null) {
                // bottomText puts the step's own step value over the total number of steps across
                // all blocks. For example, step 2 of 4 steps gives "2/4". A missing button text or
                // action becomes an empty string.
                AutoRefillTooltipDvo(
                    tooltipItem = DefaultTooltipItem(
                        text = onboardingForBlock.description,
                        bottomText = "${onboardingForBlock.step}/${from.steps.size}",
                        buttonText = onboardingForBlock.button?.text ?: "",
                    ),
                    action = onboardingForBlock.button?.action ?: "",
                    step = onboardingForBlock.step,
                    blockCode = onboardingForBlock.blockCode,
                )
            } else {
                null
            }
            AutoRefillBlockDvo(
                blockCode = blockCode,
                tooltipDvo = tooltipItem,
            )
        }
    }
}
