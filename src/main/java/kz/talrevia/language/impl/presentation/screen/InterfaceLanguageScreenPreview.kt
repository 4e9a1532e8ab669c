/*
 * Renders the language screen in the Compose preview tool with fixed sample data and no action
 * handling.
 */
package kz.talrevia.language.impl.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kz.talrevia.language.impl.R
import kz.talrevia.language.impl.presentation.model.LanguageDvo
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

@Preview
@Composable
private fun InterfaceLanguageScreenPreview() {
    // Builds three rows for RU, KK and EN, with RU selected. The button text uses the RU save
    // string, which matches the selected row. None of the rows sets loading, so each keeps the
    // default of false.
    val state = InterfaceLanguageUiState(
        localizations = immutableListOf(
            LanguageDvo(
                code = Language.RU.code,
                name = ResourceText.Res(R.string.interface_language_ru),
                isSelected = true,
            ),
            LanguageDvo(
                code = Language.KK.code,
                name = ResourceText.Res(R.string.interface_language_kk),
                isSelected = false,
            ),
            LanguageDvo(
                code = Language.EN.code,
                name = ResourceText.Res(R.string.interface_language_en),
                isSelected = false,
            ),
        ),
        buttonText = ResourceText.Res(R.string.interface_language_save_ru),
    )

    // The empty onAction lambda drops every action, so taps in the preview change nothing.
    InterfaceLanguageScreen(
        uiState = state,
        onAction = {},
    )
}
