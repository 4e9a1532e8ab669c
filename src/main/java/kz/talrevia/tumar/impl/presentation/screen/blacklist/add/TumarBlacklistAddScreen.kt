/*
 * Draws the add-to-blacklist sheet content as a stateless composable: every text comes from the
 * passed state, and every user event goes out through onAction. Typing sends a lowercased copy of
 * the field value, but the field only shows uiState.domain, so the caller must store that copy in
 * new state for the text to change. The add button carries no text, so whoever handles it has to
 * read the domain from its own state.
 */
package kz.talrevia.tumar.impl.presentation.screen.blacklist.add

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
fun TumarBlacklistAddScreen(
    uiState: TumarBlacklistAddUiState,
    onAction: (TumarBlacklistAddAction) -> Unit
) {
    // Only the top corners are rounded, and imePadding keeps the button above the software
    // keyboard when it opens.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                LocalAppThemeV3.color.backgroundBaseConstant,
                RoundedCornerShape(
                    topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                    topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300
                )
            )
            .imePadding()
            .testTagAsId("TumarBlacklistAddBottomSheet"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each element gets its own test tag so UI tests can find the title, subtitle, field and
        // button by id.
        Text(
            text = uiState.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300
                )
                .testTagAsId("TumarBlacklistAddInputWidgetTitle"),
            style = LocalAppThemeV3.typography.titleBrandMedium
        )
        // The subtitle has no top padding because the title's vertical padding already spaces the
        // two apart.
        Text(
            text = uiState.subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace400
                )
                .testTagAsId("TumarBlacklistAddInputWidgetSubtitle"),
            color = LocalAppThemeV3.color.textBaseSecondary,
            style = LocalAppThemeV3.typography.bodyRegularLarge
        )
        // Kotlin's lowercase is locale-independent, and copy keeps the cursor and selection, so
        // typing "Example.COM" dispatches "example.com" with the caret where it was.
        InputWidget(
            label = uiState.placeholder,
            value = uiState.domain,
            onValueChange = { textFieldValue: androidx.compose.ui.text.input.TextFieldValue ->
                onAction(
                    TumarBlacklistAddAction.OnDomainInputChanged(
                        textFieldValue.copy(text = textFieldValue.text.lowercase())
                    )
                )
            },
            modifier = Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            fieldModifier = Modifier
                .testTagAsId("TumarBlacklistAddInputWidget")
                .fillMaxWidth(),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Default
            )
        )
        // The button only emits the click event and checks nothing itself, so an empty domain
        // still produces a click.
        MainButton(
            uiState.buttonName,
            onClick = {
                onAction(TumarBlacklistAddAction.OnDomainAddClicked)
            },
            modifier = Modifier
                .padding(all = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("TumarBlacklistAddMainButton")
        )
    }
}

/**
 * Renders the sheet with sample Russian texts and an empty domain; onAction ignores every event,
 * so typing leaves the field empty.
 */
@Composable
private fun TumarBlacklistAddScreenPreview() {
    TalreviaAppThemeV3 {
        TumarBlacklistAddScreen(
            uiState = TumarBlacklistAddUiState(
                title = "Добавить в чёрный список",
                subtitle = "Добавьте доменное имя ресурса в чёрный список",
                placeholder = "Введите домен",
                buttonName = "Добавить в чёрный список",
                domain = TextFieldValue("")
            ),
            onAction = {}
        )
    }
}
