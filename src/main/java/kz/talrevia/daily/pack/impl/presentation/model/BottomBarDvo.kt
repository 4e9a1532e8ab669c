/*
 * Describes a bar of buttons, each pairing a title and style with a domain action and an optional
 * confirmation sheet.
 */
package kz.talrevia.daily.pack.impl.presentation.model

import kz.talrevia.daily.pack.impl.domain.model.DailyPackConfirmationBottomSheet
import kz.talrevia.daily.pack.impl.domain.model.DailyPackInfo
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType

/**
 * The button list defaults to empty, so a bar without buttons needs no arguments.
 */
data class BottomBarDvo(
    val buttons: ImmutableList<Button> = immutableListOf()
) {
    data class Button(
        val title: String,
        val action: DailyPackInfo.Button.Action,
        val type: MainButtonType,
        val confirmationBottomSheet: DailyPackConfirmationBottomSheet?
    )
}
