/*
 * Renders the asyq conditions screen as layers: a themed background, then one of three states
 * picked from the UI state, then a back image over everything. An error state comes first, then
 * loaded conditions, and otherwise a loading widget. Both the error retry and the back image
 * report through the single onAction callback. Loaded conditions are shown in a centred dialog
 * with a title and a list of paragraphs. Each paragraph is drawn either as plain HTML text or as
 * an indented bullet row, depending on its flag.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.conditions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.getLCEStateStatus
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.asyq.impl.domain.model.conditions.AsyqConditions
import kz.zalvafen.gamification.asyq.impl.presentation.ext.navigationButtonsPadding
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme
import kz.zalvafen.gamification.asyq.impl.presentation.theme.flappyGameColors
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqBackground
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqDialogWidget
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqLoadingWidget
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqPanicWidget
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Flappy conditions screen with dialog-styled description block.
 */
@Composable
internal fun AsyqConditionsScreen(
    uiState: AsyqConditionsUiState,
    onAction: (AsyqConditionsAction) -> Unit,
) {
    // Children of this box are drawn in declaration order, so the background sits at the bottom
    // and the back image, declared last, is drawn above whichever state is shown.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .navigationButtonsPadding()
    ) {
        AsyqBackground(theme = uiState.theme)

        // Branch order decides what wins: an Error lceState shows the panic widget even when
        // conditionsInfo is also set. Only a non-error state with non-null conditionsInfo shows
        // the content, and anything else, such as a non-error state with null conditionsInfo,
        // falls through to loading.
        when {
            uiState.lceState is LCEState.Error -> {
                AsyqPanicWidget(
                    status = uiState.lceState.getLCEStateStatus(),
                    asykInfo = uiState.asykInfo,
                    onErrorActionClick = { onAction(AsyqConditionsAction.OnRefreshButtonClick) },
                    theme = uiState.theme,
                    modifier = Modifier.fillMaxSize()
                )
            }

            uiState.conditionsInfo != null -> {
                FlappyConditionsContent(
                    conditions = uiState.conditionsInfo,
                    theme = uiState.theme,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            else -> {
                AsyqLoadingWidget(
                    dvo = uiState.asykInfo,
                    theme = uiState.theme,
                )
            }
        }

        // The back image resource comes from the theme, so the button follows the theme in all
        // three states, not just when content is loaded.
        val backImagePainter = painterResource(uiState.theme.backImageRes())
        Image(
            painter = backImagePainter,
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("FlappyConditionsScreenBackButton")
                .statusBarsPadding()
                .align(Alignment.TopStart)
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace150,
                )
                .size(width = 30.dp, height = 34.dp)
                .clickableRipple { onAction(AsyqConditionsAction.OnBackClick) },
        )
    }
}

/**
 * The bullet character drawn in front of paragraphs flagged as bullets.
 */
private const val BULLET_MARKER = "\u2022"
/**
 * Lets the bullet text fill all the row width left over after the fixed-width marker column.
 */
private const val WEIGHT_FULL = 1f

@Composable
private fun FlappyConditionsContent(
    conditions: AsyqConditions,
    theme: AsyqTheme,
    modifier: Modifier = Modifier,
) {
    // The wrapping box fills the given area so the dialog can be centred inside it regardless of
    // its own height.
    Box(modifier = modifier) {
        AsyqDialogWidget(
            theme = theme,
            modifier = Modifier
                .testTagAsId("FlappyConditionsContent")
                .align(Alignment.Center)
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .fillMaxWidth(),
            padding = PaddingValues(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace800,
                end = LocalAppThemeV3.spacing.brandSpace400,
                bottom = 40.dp
            ),
        ) {
            Text(
                text = conditions.title,
                modifier = Modifier
                    .testTagAsId("FlappyConditionsContentTitle")
                    .fillMaxWidth(),
                style = LocalAppThemeV3.typography.titleBrandLarge,
                color = LocalAppThemeV3.flappyGameColors.headerColor,
            )

            // The index makes each paragraph's test tag unique, so three paragraphs get the
            // suffixes 0, 1 and 2. The first paragraph gets the larger brandSpace300 gap to
            // separate it from the title, while later ones get brandSpace200.
            conditions.description.forEachIndexed { index, paragraph ->
                ConditionsParagraph(
                    paragraph = paragraph,
                    modifier = Modifier
                        .testTagAsId("FlappyConditionsContentDescription$index")
                        .padding(
                            top = if (index == 0) LocalAppThemeV3.spacing.brandSpace300 else LocalAppThemeV3.spacing.brandSpace200
                        )
                        .fillMaxWidth(),
                )
            }
        }
    }
}

@Composable
private fun ConditionsParagraph(
    paragraph: AsyqConditions.Paragraph,
    modifier: Modifier = Modifier,
) {
    // A bullet paragraph is indented by brandSpace200 and puts the marker in a column of fixed
    // width brandSpace600. Because of that fixed column, wrapped lines of the text line up under
    // each other rather than under the marker. Top alignment keeps the marker level with the first
    // text line.
    if (paragraph.isBullet) {
        Row(
            modifier = modifier.padding(start = LocalAppThemeV3.spacing.brandSpace200),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The marker uses the same style and colour as the paragraph text so that both render
            // at the same size and tone.
            Text(
                text = BULLET_MARKER,
                modifier = Modifier
                    .testTagAsId("ConditionsParagraphBullet")
                    .width(LocalAppThemeV3.spacing.brandSpace600),
                style = LocalAppThemeV3.typography.bodyRegularLarge,
                color = LocalAppThemeV3.color.textBaseTertiary,
            )

            HtmlText(
                modifier = Modifier
                    .testTagAsId("ConditionsParagraphText")
                    .weight(WEIGHT_FULL),
                text = paragraph.text,
                style = LocalAppThemeV3.typography.bodyRegularLarge,
                color = LocalAppThemeV3.color.textBaseTertiary,
                onLinkClick = {},
            )
        }
    } else {
        // A non-bullet paragraph receives the caller's modifier unchanged, so it keeps the
        // description test tag and top padding with no extra indent.
        HtmlText(
            modifier = modifier,
            text = paragraph.text,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            color = LocalAppThemeV3.color.textBaseTertiary,
            onLinkClick = {},
        )
    }
}

@Preview
@Composable
private fun AsyqConditionsScreenPreview() {
    TalreviaAppThemeV3 {
    }
}
