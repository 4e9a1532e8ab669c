/*
 * Holds everything the resource transfer main screen shows, as one immutable value that is
 * replaced rather than changed. CancelTimerCollector reads the current value and writes a copy
 * back through the view model's setState. On each countdown tick it puts the remaining time into
 * cancelTimeText as mm:ss. When the count reaches 0, it clears both cancelTimeText and cancelInfo.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.main

import kz.talrevia.resource.transfer.impl.domain.model.transfer.PageInfoResources
import kz.talrevia.resource.transfer.impl.domain.model.success.CancelInfo
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ContactDvo
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.PhoneNumberInputDvo
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ResourceTransferBottomBarDvo
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ResourceTransferDesignType
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ResourceTypeCardDvo
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ResourceValueInputDvo
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

/**
 * The defaults describe the first screen: LCEState.Loading, an empty ContactDvo and chip list,
 * design group A, no inputs, bar, cards, title or cancel details, and both visibility flags false.
 */
data class ResourceTransferMainUiState(
    val lceState: LCEState = LCEState.Loading,
    val isBlockingProgressDialogVisible: Boolean = false,
    val contact: ContactDvo = ContactDvo(),
    val phoneNumberInput: PhoneNumberInputDvo? = null,
    val resourceValueInput: ResourceValueInputDvo? = null,
    val recommendedValues: ImmutableList<PageInfoResources.Item.Chip> = immutableListOf(),
    val bottomBar: ResourceTransferBottomBarDvo? = null,
    val dataResourceTypeCard: ResourceTypeCardDvo? = null,
    val voiceResourceTypeCard: ResourceTypeCardDvo? = null,
    val resourcesTitle: String? = null,
    val designType: ResourceTransferDesignType = ResourceTransferDesignType.DESIGN_FOR_GROUP_A,
    val cancelInfo: CancelInfo? = null,
    val cancelTimeText: String? = null,
    val isCancelInfoLoading: Boolean = false,
    val isTransferCanceledVisible: Boolean = false,
)
