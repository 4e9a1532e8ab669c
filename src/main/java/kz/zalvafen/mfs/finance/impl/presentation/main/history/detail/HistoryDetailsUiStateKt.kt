/*
 * Maps each amount colour of a history entry to a theme colour. It must run inside composition
 * because it reads LocalAppTheme, so the colour follows the current theme.
 */
@file:JvmName("HistoryDetailsUiStateKt")

package kz.zalvafen.mfs.finance.impl.presentation.main.history.detail

import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.mfs.common.presentation.model.history.HistoryDetailsUi

@Composable
internal fun HistoryDetailsUi.AmountColor.getComposeColor() = when (this) {
    HistoryDetailsUi.AmountColor.DARK -> LocalAppTheme.colors.colorText
    HistoryDetailsUi.AmountColor.GREEN -> LocalAppTheme.colors.green6
    HistoryDetailsUi.AmountColor.RED -> LocalAppTheme.colors.red5
}
