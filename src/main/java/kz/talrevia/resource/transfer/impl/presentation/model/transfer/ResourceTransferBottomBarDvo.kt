/*
 * Describes the bottom bar: an optional price text and a list of main buttons that is empty by
 * default.
 */
package kz.talrevia.resource.transfer.impl.presentation.model.transfer

import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

data class ResourceTransferBottomBarDvo(
    val priceText: String? = null,
    val buttons: ImmutableList<ButtonDvo.MainButton> = immutableListOf()
)
