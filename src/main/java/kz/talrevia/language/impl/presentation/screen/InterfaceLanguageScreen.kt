/*
 * Renders the interface-language picker as stateless Compose UI, driven entirely by
 * InterfaceLanguageUiState and reporting every user gesture through the single onAction callback.
 * InterfaceLanguageScreen builds a Scaffold with a toolbar, a bottom save button and a content
 * area. InterfaceLanguageContent stacks one LanguageItem per entry of uiState.localizations, and
 * each item shows a spinner, a check mark or an empty placeholder on its right. The composables
 * keep no selection or loading flags of their own, so a click changes nothing on screen until the
 * caller supplies a new uiState. A preview at the end shows three languages, with the first both
 * selected and loading.
 */
package kz.talrevia.language.impl.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.talrevia.language.impl.presentation.model.LanguageDvo
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.domain.model.Language
import kz.talrevia.language.impl.R
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Both the toolbar back arrow and the system back gesture emit the same OnBackClick, so the caller
 * handles the two paths identically. uiState.loading is passed straight to MainButton's isLoading,
 * while the list rows use their own per-entry loading flags.
 */
@Composable
fun InterfaceLanguageScreen(
    uiState: InterfaceLanguageUiState,
    onAction: (InterfaceLanguageAction) -> Unit
) {
    // The content lambda's parameter is the Scaffold's inner padding, which is forwarded to the
    // content so the rows are laid out inside the area left between the toolbar and the bottom
    // button.
    Scaffold(
        topBar = {
            ToolbarWidget(
                modifier = Modifier
                    .testTagAsId("InterfaceLanguageScreenToolbarWidget")
                    .fillMaxWidth(),
                title = uiState.title.toStringCompose(),
                onBackClick = { onAction(InterfaceLanguageAction.OnBackClick) },
                elevation = 0.dp
            )
        },
        bottomBar = {
            MainButton(
                text = uiState.buttonText.toStringCompose(),
                onClick = { onAction(InterfaceLanguageAction.OnButtonClick) },
                modifier = Modifier
                    .testTagAsId("InterfaceLanguageScreenMainButton")
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace300
                    )
                    .fillMaxWidth(),
                isLoading = uiState.loading
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        content = {
            BackHandler {
                // While this content is composed, BackHandler intercepts the system back press, so
                // no default back navigation happens. It only emits OnBackClick, and the caller
                // decides what leaving the screen means.
                onAction(InterfaceLanguageAction.OnBackClick)
            }
            InterfaceLanguageContent(
                modifier = Modifier.padding(it),
                list = uiState.localizations,
                onAction = onAction,
            )
        }
    )
}

/**
 * Rows are composed eagerly in a plain Column, one per list entry and in list order. An empty list
 * leaves only the top spacer above an empty area.
 */
@Composable
private fun InterfaceLanguageContent(
    list: ImmutableList<LanguageDvo>,
    onAction: (InterfaceLanguageAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .testTagAsId("InterfaceLanguageScreenContent")
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.size(LocalAppThemeV3.spacing.brandSpace400))

        // The list is iterated directly with no keys, so rows are matched to entries by position
        // across recompositions.
        list.forEach { localization ->
            LanguageItem(localization, onAction)
        }
    }
}

/**
 * Clicking anywhere on the row emits OnLanguageItemClick with this entry's code, and the same code
 * is appended to the test tag. Rows therefore get distinct tags only when the codes in the list
 * are unique.
 */
@Composable
private fun LanguageItem(
    localization: LanguageDvo,
    onAction: (InterfaceLanguageAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RightIconWrapper(
            item = DataContentItem(localization.name.toStringCompose()),
            modifier = Modifier
                .testTagAsId("InterfaceLanguageItem+${localization.code}")
                .clickableRipple(
                    onClick = {
                        onAction(InterfaceLanguageAction.OnLanguageItemClick(localization.code))
                    }
                ),
            rightIcon = {
                // Loading indicator takes precedence over the selection mark; otherwise keep the slot size
                if (localization.loading) {
                    // In the preview, the first entry has isSelected = true and loading = true, so
                    // it shows this spinner and not the check mark, because the loading branch is
                    // tested first.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .testTagAsId("LanguageItemProgressIndicator")
                            .size(LocalAppThemeV3.sizing.brandSize600),
                        color = LocalAppThemeV3.color.iconBaseSecondary,
                        strokeWidth = 2.dp,
                    )
                } else if (localization.isSelected) {
                    // rememberVectorPainter keeps the painter for the Done icon across
                    // recompositions of this row. The tint comes from the accent background colour
                    // token.
                    IconWidget(
                        painter = rememberVectorPainter(Icons.Default.Done),
                        background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                        modifier = Modifier.testTagAsId("LanguageItemSelectIcon"),
                        colorFilter = ColorFilter.tint(LocalAppThemeV3.color.backgroundAccentDefault)
                    )
                } else {
                    Spacer(Modifier.size(LocalAppThemeV3.sizing.brandSize600))
                }
            },
        )
        // Every row, including the last, is followed by a divider that is inset horizontally by
        // brandSpace400.
        DividerWidget(
            modifier = Modifier.padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400
            )
        )
    }
}

/**
 * onAction is a no-op here, so clicks in the preview change nothing. The entries are chosen so
 * that all three right-slot states are visible: spinner on the first row and an empty placeholder
 * on the other two.
 */
@Composable
@Preview(showSystemUi = true, showBackground = true)
private fun InterfaceLanguageScreenPreview() {
    TalreviaAppThemeV3 {
        InterfaceLanguageScreen(
            uiState = InterfaceLanguageUiState(
                title = ResourceText.Res(R.string.interface_language_title_ru),
                buttonText = ResourceText.Res(R.string.interface_language_save_ru),
                localizations = ImmutableList(
                    listOf(
                        LanguageDvo(
                            code = Language.RU.code,
                            name = ResourceText.Res(R.string.interface_language_ru),
                            isSelected = true,
                            loading = true
                        ),
                        LanguageDvo(
                            code = Language.KK.code,
                            name = ResourceText.Res(R.string.interface_language_kk),
                            isSelected = false,
                            loading = false
                        ),
                        LanguageDvo(
                            code = Language.EN.code,
                            name = ResourceText.Res(R.string.interface_language_en),
                            isSelected = false,
                            loading = false
                        )
                    )
                )
            ),
            onAction = {}
        )
    }
}
