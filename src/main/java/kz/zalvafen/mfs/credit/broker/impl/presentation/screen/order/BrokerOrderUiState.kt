/*
 * Holds the order form's screen state: the sum input, its suggested items and error, the chosen
 * period, and the submit button, whose enabled flag is derived from these fields.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.order

import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.mfs.credit.broker.impl.presentation.model.OrderDvo.InputItemDvo

/**
 * All defaults give an empty form with Russian language and no selection.
 */
data class BrokerOrderUiState(
    val language: Language = Language.RU,
    val toolbarTitle: String = String.empty,
    val sum: String = String.empty,
    val sumInputLabel: String = String.empty,
    val sumInputDescription: String = String.empty,
    val sumInputErrorText: ResourceText? = null,
    val sumInputItems: ImmutableList<InputItemDvo> = immutableListOf(),
    val sumInputSelectedItem: InputItemDvo? = null,
    val periodInputLabel: String = String.empty,
    val periodInputSelectedItem: InputItemDvo? = null,
    val buttonText: String = String.empty,
    val isButtonLoading: Boolean = false,
) {
    /**
     * Recomputed on each read, so a blank sum, no chosen period or any sum error gives false;
     * isButtonLoading is not checked.
     */
    val isButtonEnabled: Boolean
        get() = sum.isNotBlank()
                && periodInputSelectedItem != null
                && sumInputErrorText == null
}
