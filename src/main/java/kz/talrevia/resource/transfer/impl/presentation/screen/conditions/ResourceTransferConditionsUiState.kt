/*
 * Holds the immutable state drawn by the conditions screen. It starts as Loading, with empty
 * option and FAQ lists and null additional info and FAQ title, until the ViewModel replaces it
 * with loaded values.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.conditions

import kz.talrevia.resource.transfer.impl.domain.model.conditions.ResourceTransferConditions
import kz.talrevia.resource.transfer.impl.presentation.model.conditions.ResourceTransferConditionsFaqDvo
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

internal data class ResourceTransferConditionsUiState(
    val lceState: LCEState = LCEState.Loading,
    val options: ImmutableList<ResourceTransferConditions.Option> = immutableListOf(),
    val additionalInfo: String? = null,
    val faqTitle: String? = null,
    val faq: ImmutableList<ResourceTransferConditionsFaqDvo> = immutableListOf(),
)
