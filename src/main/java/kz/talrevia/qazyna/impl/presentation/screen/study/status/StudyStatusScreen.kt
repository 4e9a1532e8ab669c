/*
 * Draws a stateless study status screen from a StudyStatusUiState: a toolbar showing the theme
 * name, and a body wrapped in an LCE state widget. Inside, the body picks one of two layouts by
 * isThemeEnd and may add a button group below it. Each user input, including system back and the
 * widget's refresh callback, becomes a StudyStatusAction passed to onAction. The caller owns all
 * state and handles each action. This screen only reads uiState and emits actions.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.status

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.talrevia.qazyna.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
internal fun StudyStatusScreen(
    uiState: StudyStatusUiState,
    onAction: (StudyStatusAction) -> Unit
) {
    // Consumes the system back press, so the caller handles closing through OnCloseClicked rather
    // than the default back behaviour.
    BackHandler {
        onAction(StudyStatusAction.OnCloseClicked)
    }

    Scaffold(
        topBar = {
            ToolbarWidget(
                {
                    // The title is held to one line and ends with an ellipsis, so a long theme
                    // name cannot grow the toolbar's height.
                    Text(
                        text = uiState.themeName,
                        modifier = Modifier.testTagAsId("StudyStatusScreenTitle"),
                        color = LocalAppThemeV3.color.textBaseDefault,
                        style = LocalAppThemeV3.typography.titleAccent,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                },
                modifier = Modifier.testTagAsId("StudyStatusScreenToolbarWidget"),
                elevation = 0.dp
            )
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(paddingValues = innerPadding)
                .testTagAsId("StudyStatusScreenLCEStateWidget")
        ) {
            // The widget is driven by uiState.lceState. Of the two lambdas, the first does nothing
            // and the second sends OnRefreshClicked. Content is passed as the trailing lambda.
            LCEStateWidget(
                uiState.lceState,
                {},
                {
                    onAction(StudyStatusAction.OnRefreshClicked)
                }
            ) {
                Content(
                    uiState = uiState,
                    onAction = onAction
                )
            }
        }
    }
}

/**
 * Stacks the layout chosen for the state above the optional button group, all centred
 * horizontally.
 */
@Composable
private fun Content(
    uiState: StudyStatusUiState,
    onAction: (StudyStatusAction) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A when on a Boolean with both branches is exhaustive, so exactly one layout is drawn.
        when (uiState.isThemeEnd) {
            true -> ThemeEndContent(uiState = uiState)
            false -> CardEndContent(uiState = uiState)
        }

        // The texts are string resource ids. If primaryButtonText is null, no GroupButton is built
        // at all, so secondaryButtonText has no effect on its own. If it is set, the secondary
        // button is added only when its own id is non-null.
        uiState.primaryButtonText?.let { primaryButtonTextResId ->
            GroupButton(
                primaryButton = GroupButtonItem(
                    text = stringResource(primaryButtonTextResId),
                    onClick = {
                        onAction(StudyStatusAction.OnPrimaryButtonClicked)
                    }
                ),
                secondaryButton = uiState.secondaryButtonText?.let { secondaryButtonTextResId ->
                    GroupButtonItem(
                        text = stringResource(secondaryButtonTextResId),
                        onClick = {
                            onAction(StudyStatusAction.OnSecondaryButtonClicked)
                        }
                    )
                }
            )
        }
    }
}

/**
 * Declared on ColumnScope so that weight can be used on its children inside the column of Content.
 */
@Composable
private fun ColumnScope.ThemeEndContent(uiState: StudyStatusUiState) {
    // A fixed 52dp gap sits above the title, whether or not a title is present.
    Spacer(modifier = Modifier.height(52.dp))
    uiState.title?.let { title ->
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("StudyStatusScreenTitle"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandLarge,
            textAlign = TextAlign.Center
        )
        // The gap sits inside the let block, so it disappears along with the title when the title
        // is null.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
    }

    uiState.subTitle?.let { subTitle ->
        HtmlText(
            text = subTitle,
            modifier = Modifier
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("StudyStatusScreenSubTitle"),
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
            textAlign = TextAlign.Center
        )
    }

    // weight(1F) gives the image the column's leftover height after the texts and buttons are
    // measured. This pushes the button group to the bottom.
    Image(
        painter = painterResource(id = R.drawable.theme_end_image),
        contentDescription = null,
        modifier = Modifier
            .testTagAsId("StudyStatusScreenImage")
            .size(300.dp)
            .weight(1F)
    )
}

/**
 * Declared on ColumnScope so that the trailing Spacer can take a weight in the parent column.
 */
@Composable
private fun ColumnScope.CardEndContent(uiState: StudyStatusUiState) {
    // The first padding makes an outer margin around the card. The background then fills the
    // rounded shape. The second padding insets the card's content, so the order of the modifiers
    // sets where the background ends.
    Column(
        modifier = Modifier
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400, vertical = 40.dp)
            .background(
                color = LocalAppThemeV3.color.backgroundBaseDefault,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(LocalAppThemeV3.spacing.brandSpace400),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.cards_end_image),
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("StudyStatusScreenImage")
                .size(128.dp)
        )

        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

        uiState.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier.testTagAsId("StudyStatusScreenTitle"),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentLarge,
                textAlign = TextAlign.Center
            )
        }

        uiState.subTitle?.let { subTitle ->
            Spacer(modifier = Modifier.height(2.dp))
            HtmlText(
                text = subTitle,
                modifier = Modifier.testTagAsId("StudyStatusScreenSubTitle"),
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                textAlign = TextAlign.Center
            )
        }
    }

    // This weighted spacer takes the parent column's leftover height below the card. It plays the
    // same role as the image weight in ThemeEndContent and keeps the buttons at the bottom.
    Spacer(modifier = Modifier.weight(1F))
}

@Preview
@Composable
private fun StudyStatusScreenPreview() {
    TalreviaAppThemeV3 {

    }
}
