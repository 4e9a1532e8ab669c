/*
 * Builds one display block for each DetailingPriorityBlockCode except UNKNOWN, in enum order. A
 * block gets a tooltip when some onboarding step targets it. With null onboarding or null steps,
 * every block gets a null tooltip.
 */
package kz.zalvafen.detailing.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.widget.tooltip.DefaultTooltipItem
import kz.zalvafen.detailing.impl.domain.model.DetailingPriorityBlockCode
import kz.zalvafen.detailing.impl.presentation.model.DetailingBlockDvo
import kz.zalvafen.detailing.impl.presentation.model.DetailingTooltipDvo
import kz.zalvafen.detailing.impl.presentation.model.DetailingTooltipItemCode
import kz.zalvafen.onboarding.api.domain.model.Onboarding

internal class DetailingBlockDvoMapper : Mapper<Onboarding?, List<DetailingBlockDvo>>() {
    override fun map(from: Onboarding?): List<DetailingBlockDvo> {
        return DetailingPriorityBlockCode.entries
            .filter { it != DetailingPriorityBlockCode.UNKNOWN }
            .map { blockCode ->
                val onboardingStep = from?.steps?.firstOrNull { onboardingStep ->
                    if (blockCode == DetailingPriorityBlockCode.CATEGORY_SOLO) {
                        // The CATEGORY_SOLO block matches only steps whose code resolves to the
                        // "category_solo" item code.
                        DetailingTooltipItemCode.getItemCodeOrNull(onboardingStep.blockCode) == DetailingTooltipItemCode.CATEGORY_SOLO
                    } else {
                        val itemCode = DetailingTooltipItemCode.getItemCodeOrNull(onboardingStep.blockCode)
                        val rawBlockCode = itemCode?.blockCode ?: DetailingPriorityBlockCode.getBlockCodeOrDefault(onboardingStep.blockCode)
                        // Other blocks match only steps that have no item code, so a
                        // "category_solo" step never attaches to CATEGORY_LIST. firstOrNull means
                        // the first matching step wins when there are duplicates.
                        itemCode == null && rawBlockCode == blockCode
                    }
                }

                val tooltipDvo = if (onboardingStep != null) {
                    val itemCode = DetailingTooltipItemCode.getItemCodeOrNull(onboardingStep.blockCode)
                    DetailingTooltipDvo(
                        tooltipItem = DefaultTooltipItem(
                            text = onboardingStep.description,
                            bottomText = "${onboardingStep.step}/${from!!.steps!!.size}",
                            buttonText = onboardingStep.button?.text ?: "",
                        ),
                        action = onboardingStep.button?.action ?: "",
                        step = onboardingStep.step,
                        blockCode = onboardingStep.blockCode,
                        itemCode = itemCode?.value,
                    )
                } else null

                DetailingBlockDvo(
                    blockCode = blockCode,
                    tooltipDvo = tooltipDvo,
                )
            }
    }
}
