/*
 * Holds the immutable screen state for creating or editing an auto refill and derives what the UI
 * shows from it. The selected entry in typeSelector decides which section is visible and which
 * description style applies. Errors on number and card feed the validation flags, and buttons are
 * looked up by their code. The blocks list and nextTooltipIndex together decide which block shows
 * a tooltip.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillBlockCode
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillSetup
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillType
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.autorefill.AutoRefillBlockDvo
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.autorefill.AutoRefillTooltipDvo

/**
 * Compared with the selected type selector's type to choose the visible section.
 */
const val BY_FEE = "BY_FEE"
const val BY_THRESHOLD = "BY_THRESHOLD"

/**
 * Codes used to find the save and delete buttons in buttons.
 */
private const val SAVE_AUTO_PAY_BUTTON = "saveAutoPayButton"
private const val DELETE_AUTO_PAY_BUTTON = "deleteAutoPayButton"

/**
 * Fallback description styles used when the selected section gives none.
 */
private const val SUCCESS = "success"
private const val INFO = "info"

data class AutoRefillSetupUiState(
    val lceState: LCEState = LCEState.Loading,
    val title: String = String.empty,
    val type: String = String.empty,
    val number: AutoRefillSetup.Number? = null,
    val typeSelector: ImmutableList<AutoRefillSetup.TypeSelector> = immutableListOf(),
    val byFee: AutoRefillSetup.ByFee? = null,
    val byThreshold: AutoRefillSetup.ByThreshold? = null,
    val card: AutoRefillSetup.Card? = null,
    val buttons: ImmutableList<Button> = immutableListOf(),
    val isButtonLoading: Boolean = false,
    val blocks: ImmutableList<AutoRefillBlockDvo> = immutableListOf(),

    val shouldShowTooltip: Boolean = false,
    val nextTooltipIndex: Int? = null,
) {
    val isEdit: Boolean
        get() = type == AutoRefillType.EDIT.type

    /**
     * If several entries are marked selected, the first one wins; the result is null when none is
     * selected.
     */
    val selectedTypeSelector: String?
        get() = typeSelector.firstOrNull { it.selected }?.type

    val showByFeeSection: Boolean
        get() = selectedTypeSelector == BY_FEE

    val showByThresholdSection: Boolean
        get() = selectedTypeSelector == BY_THRESHOLD

    /**
     * A null or empty error string counts as no error.
     */
    val hasNumberError: Boolean
        get() = number?.error.isNullOrEmpty().not()

    val hasCardError: Boolean
        get() = card?.error.isNullOrEmpty().not()

    val primaryButton: Button?
        get() = buttons.firstOrNull { it.code == SAVE_AUTO_PAY_BUTTON }

    /**
     * With no save button this stays true unless number has an error; a card error does not
     * disable it.
     */
    val isPrimaryButtonEnabled: Boolean
        get() = (primaryButton?.enabled ?: true) && !hasNumberError

    val secondaryButton: Button?
        get() = buttons.firstOrNull { it.code == DELETE_AUTO_PAY_BUTTON }

    val descriptionBackgroundStyle: String
        get() = when (selectedTypeSelector) {
            // For example, BY_THRESHOLD with no description style yields "info", and no selection
            // yields "success".
            BY_FEE -> byFee?.description?.style ?: SUCCESS
            BY_THRESHOLD -> byThreshold?.description?.style ?: INFO
            else -> SUCCESS
        }

    /**
     * Returns -1 when no block has that code.
     */
    fun blockIndexOf(blockCode: AutoRefillBlockCode): Int = blocks.indexOfFirst { it.blockCode == blockCode }

    fun shouldShowTooltipForBlock(blockCode: AutoRefillBlockCode): Boolean {
        if (!shouldShowTooltip) return false

        // The tooltip shows only when nextTooltipIndex equals this block's position in blocks.
        val index = nextTooltipIndex
        return index != null && index == blockIndexOf(blockCode)
    }

    fun tooltipDvoForBlock(blockCode: AutoRefillBlockCode): AutoRefillTooltipDvo? =
        blocks.firstOrNull { it.blockCode == blockCode }?.tooltipDvo
}
