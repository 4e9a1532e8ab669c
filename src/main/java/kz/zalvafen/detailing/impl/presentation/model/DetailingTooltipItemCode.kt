/*
 * Maps onboarding step codes that name a single item to the block that contains that item.
 */
package kz.zalvafen.detailing.impl.presentation.model

import kz.zalvafen.detailing.impl.domain.model.DetailingPriorityBlockCode

internal enum class DetailingTooltipItemCode(val value: String, val blockCode: DetailingPriorityBlockCode) {
    CATEGORY_SOLO("category_solo", DetailingPriorityBlockCode.CATEGORY_LIST);

    companion object {
        /**
         * Matches only the exact string. Unknown codes return null, which callers treat as a plain
         * block code.
         */
        fun getItemCodeOrNull(itemCode: String): DetailingTooltipItemCode? {
            return entries.firstOrNull { it.value == itemCode }
        }
    }
}
