/*
 * Compose previews that render the tech window screen with fixed literal title and subtitle texts,
 * one pair in Russian and one in Kazakh.
 */
package kz.zalvafen.techwindow.impl.presentation.screen.techwindow

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

@Preview
@Composable
private fun TechWindowScreenPreview() {
    TechWindowScreen(
        uiState = TechWindowUiState(
            titleResource = ResourceText.String("Чиним приложение"),
            subtitleResource = ResourceText.String("Пожалуйста, зайдите немного попозже")
        ),
        onAction = {}
    )
}

@Preview
@Composable
private fun TechWindowScreenAltPreview() {
    TechWindowScreen(
        uiState = TechWindowUiState(
            titleResource = ResourceText.String("Қосымшада жөндеу жұмыстары жүргізілуде"),
            subtitleResource = ResourceText.String("Кейінірек кіруіңізді сұраймыз")
        ),
        onAction = {}
    )
}
