/*
 * Renders a bank-statement upload screen in Compose that is driven entirely by a
 * BrokerStatementUiState and reports each user gesture as a BrokerStatementAction through one
 * onAction callback. BrokerStatementScreen routes both the system back gesture and the toolbar
 * back arrow to the same action, then passes state and callback down to Content. Content stacks
 * heading texts, a fixed three-step instruction list, an optional file widget and a two-button
 * group, taking all variable text, visibility and colors from the nested state object. Besides
 * remembered click lambdas no state is kept here, so the screen only redraws what the caller
 * supplies.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.statement

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.data.DataWidgetButton
import kz.zalvafen.core.ui.compose.widget.data.DataWidget
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.credit.broker.impl.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Both back paths emit OnBackButtonClicked and nothing is popped here, so whatever handles that
 * action decides whether and how the screen closes.
 */
@Composable
internal fun BrokerStatementScreen(
    uiState: BrokerStatementUiState,
    onAction: (BrokerStatementAction) -> Unit
) {
    // Keyed on onAction so the lambda is rebuilt only when a different callback is passed in, and
    // BackHandler does not receive a new instance on every recomposition.
    val onBackButton = remember(onAction) {
        {
            onAction(BrokerStatementAction.OnBackButtonClicked)
        }
    }

    // While this composable is in composition the system back press is intercepted, so back
    // navigation happens only if the handler of OnBackButtonClicked performs it.
    BackHandler(onBack = onBackButton)

    Scaffold(
        modifier = Modifier.testTagAsId("BrokerStatementScreenScaffold"),
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("BrokerStatementScreenToolbarWidget"),
                title = stringResource(id = R.string.mfs_bank_statement),
                onBackClick = remember(onAction) {
                    {
                        onAction(BrokerStatementAction.OnBackButtonClicked)
                    }
                },
                elevation = 0.dp
            )
        },
        content = {
            Content(
                state = uiState,
                onAction = onAction
            )
        }
    )
}

/**
 * The file name is read from the outer uiState, while every flag, resource id and color comes from
 * state.state, so swapping the nested State value changes the widget and buttons without touching
 * the file name.
 */
@Composable
private fun Content(
    state: BrokerStatementUiState,
    onAction: (BrokerStatementAction) -> Unit
) {
    Column {
        // The headings use the same brandSpace400 start and end padding as the instruction list,
        // which keeps all text blocks aligned on one left edge.
        Text(
            text = stringResource(id = R.string.mfs_increase_approval_chances),
            modifier = Modifier.padding(
                start = LocalAppThemeV3.current.spacing.brandSpace400,
                top = LocalAppThemeV3.current.spacing.brandSpace100,
                end = LocalAppThemeV3.current.spacing.brandSpace400
            ),
            color = LocalAppThemeV3.current.color.textBaseDefault,
            style = LocalAppThemeV3.current.typography.titleAccent
        )
        Text(
            text = stringResource(id = R.string.mfs_upload_statement_description),
            modifier = Modifier.padding(
                start = LocalAppThemeV3.current.spacing.brandSpace400,
                top = LocalAppThemeV3.current.spacing.brandSpace200,
                end = LocalAppThemeV3.current.spacing.brandSpace400
            ),
            color = LocalAppThemeV3.current.color.textBaseTertiary,
            style = LocalAppThemeV3.current.typography.bodyRegularMedium
        )
        Text(
            text = stringResource(id = R.string.mfs_upload_statement_title),
            modifier = Modifier.padding(
                start = LocalAppThemeV3.current.spacing.brandSpace400,
                top = LocalAppThemeV3.current.spacing.brandSpace400,
                end = LocalAppThemeV3.current.spacing.brandSpace400
            ),
            color = LocalAppThemeV3.current.color.textBaseDefault,
            style = LocalAppThemeV3.current.typography.titleAccent
        )

        InstructionListWidget()

        // A weighted Spacer takes all leftover height in the Column, pushing the file widget and
        // the button group to the bottom; without it they would follow directly under the
        // instructions.
        Spacer(modifier = Modifier.weight(1f))

        // When this flag is false the widget is left out entirely, and the button group sits
        // directly below the spacer.
        if (state.state.isDataWidgetVisible) {
            DataWidget(
                modifier = Modifier.testTagAsId("BrokerStatementScreenDataWidget"),
                startContent = state.state.dataWidgetIconResId?.let { resId ->
                    {
                        Icon(
                            painter = painterResource(resId)
                        )
                    }
                },
                item = DataContentItem(
                    title = DataContentDefaults.TextItem(
                        text = state.fileName,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    ),
                    subTitle = DataContentDefaults.TextItem(
                        text = state.state.dataWidgetSubTitleResId?.let {
                            stringResource(id = it)
                        }.orEmpty(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                ),
                button = state.state.dataWidgetButtonTextResId?.let { resId ->
                    DataWidgetButton(
                        text = stringResource(id = resId),
                        onClick = remember(onAction) {
                            {
                                onAction(BrokerStatementAction.OnSmallButtonClicked)
                            }
                        }
                    )
                },
                colors = DataContentDefaults.colors(
                    subTitleColor = state.state.dataWidgetSubTitleColor()
                )
            )
        }

        // The primary label falls back to an empty string when its id is null, yet the button is
        // still shown and clickable; the secondary id is a plain Int, so that button always gets a
        // label.
        GroupButton(
            modifier = Modifier
                .testTagAsId("BrokerStatementScreenGroupButton")
                .padding(bottom = LocalAppThemeV3.current.spacing.brandSpace100),
            primaryButton = GroupButtonItem(
                text = state.state.primaryButtonTextResId?.let { resId ->
                    stringResource(id = resId)
                }.orEmpty(),
                isLoading = state.state.isPrimaryButtonLoading,
                onClick = remember(onAction) {
                    {
                        onAction(BrokerStatementAction.OnPrimaryButtonClicked)
                    }
                }
            ),
            secondaryButton = GroupButtonItem(
                text = stringResource(id = state.state.secondaryButtonTextResId),
                onClick = remember(onAction) {
                    {
                        onAction(BrokerStatementAction.OnSecondaryButtonClicked)
                    }
                }
            ),
        )
    }
}

/**
 * Three fixed steps with indices 0 to 2, shown as 1 to 3; adding a step means passing the next
 * index so the badge numbers stay in sequence.
 */
@Composable
private fun InstructionListWidget() {
    Column(
        modifier = Modifier.padding(
            start = LocalAppThemeV3.current.spacing.brandSpace400,
            top = LocalAppThemeV3.current.spacing.brandSpace400,
            end = LocalAppThemeV3.current.spacing.brandSpace400
        ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace400)
    ) {
        InstructionItemWidget(
            titleResId = R.string.mfs_upload_statement_step_one_title,
            subtitleResId = R.string.mfs_upload_statement_step_one_subtitle,
            index = 0
        )
        InstructionItemWidget(
            titleResId = R.string.mfs_upload_statement_step_two_title,
            subtitleResId = R.string.mfs_upload_statement_step_two_subtitle,
            index = 1
        )
        InstructionItemWidget(
            titleResId = R.string.mfs_upload_statement_step_three_title,
            subtitleResId = R.string.mfs_upload_statement_step_three_subtitle,
            index = 2
        )
    }
}

/**
 * The index is zero-based and the badge shows index + 1, for example index 2 displays "3".
 */
@Composable
private fun InstructionItemWidget(
    titleResId: Int,
    subtitleResId: Int,
    index: Int
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace400)
    ) {
        // Clipping to CircleShape before applying the background makes the fill take the circle's
        // shape; with the order reversed the background would be drawn as a square.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(LocalAppThemeV3.current.color.brandColor600)
        ) {
            Text(
                text = (index + 1).toString(),
                modifier = Modifier.align(alignment = Alignment.Center),
                color = LocalAppThemeV3.current.color.textBaseConstant,
                style = LocalAppThemeV3.current.typography.bodyRegularMedium
            )
        }
        Column {
            Text(
                text = stringResource(id = titleResId),
                color = LocalAppThemeV3.current.color.textBaseDefault,
                style = LocalAppThemeV3.current.typography.titleAccent
            )
            Spacer(modifier = Modifier.height(LocalAppThemeV3.current.spacing.brandSpace100))
            // The subtitle goes through HtmlText so its string resource can carry markup, while
            // the step title is plain Text.
            HtmlText(
                text = stringResource(id = subtitleResId),
                color = LocalAppThemeV3.current.color.textBaseTertiary,
                style = LocalAppThemeV3.current.typography.bodyRegularMedium
            )
        }
    }
}

/**
 * Wraps the screen in an app theme with mock state and a no-op callback, so taps in this preview
 * change nothing.
 */
@Composable
private fun BrokerStatementScreenTele2Preview() {
    Tele2AppTheme {
        BrokerStatementScreen(
            uiState = mockUiState(),
            onAction = {}
        )
    }
}

/**
 * Fixed file name with the Initial nested state; what this shows depends on how Initial sets
 * visibility and resource ids.
 */
private fun mockUiState() = BrokerStatementUiState(
    fileName = "FileName.pdf",
    state = BrokerStatementUiState.State.Initial
)
