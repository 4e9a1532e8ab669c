/*
 * Pairs a domain TvButton code with its display label, MainButtonType style and an action string,
 * as plain UI data.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info.model

import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.fmc.tv.impl.domain.model.TvButton

data class TvButtonDvo(
    val code: TvButton.Code,
    val title: String,
    val type: MainButtonType,
    val action: String,
)
