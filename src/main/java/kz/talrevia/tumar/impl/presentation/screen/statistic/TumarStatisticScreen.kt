/*
 * Draws the statistic panel as a sheet with rounded top corners and a height cap tied to the
 * screen height. A non-empty uiState.insights list gives a centred title above a scrolling list of
 * insight rows. An empty list gives an empty state with a button instead. The screen keeps no
 * state beyond the list's scroll position: it reads everything from uiState and reports the button
 * tap only through onAction.
 */
package kz.talrevia.tumar.impl.presentation.screen.statistic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.talrevia.tumar.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContent
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyState
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Fraction of the screen height used as the height cap, so an 800dp tall screen gives a 640dp cap.
 */
private const val BOTTOM_SHEET_MAX_HEIGHT = 0.80F

@Composable
internal fun TumarStatisticScreen(
    uiState: TumarStatisticUiState,
    onAction: (TumarStatisticAction) -> Unit,
) {

    // screenHeightDp is an Int, and multiplying it by the Float fraction keeps any fraction of a
    // dp, so a 731dp screen gives a 584.8dp cap.
    val maxHeight = (LocalConfiguration.current.screenHeightDp * BOTTOM_SHEET_MAX_HEIGHT).dp

    // The background is set before the padding, so the rounded fill also covers the padded edge.
    // heightIn comes after the padding, so the cap applies to the space inside it. No bottom
    // padding is set, so content runs to the lower edge.
    Column(
        modifier = Modifier
            .testTagAsId("InternetSecureStatisticScreen")
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.sizing.brandSize400,
                    topEnd = LocalAppThemeV3.sizing.brandSize400,
                ),
            )
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
            )
            .heightIn(max = maxHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A fixed 5dp gap at the top, shown in both branches.
        Spacer(modifier = Modifier.height(5.dp))

        // The title appears only when there are insights; the empty branch has its own texts.
        if (uiState.insights.isNotEmpty()) {
            Text(
                text = uiState.title.toStringCompose(),
                modifier = Modifier
                    .testTagAsId("InternetSecureStatisticScreenTitle")
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(vertical = LocalAppThemeV3.spacing.brandSpace300),
                style = LocalAppThemeV3.typography.titleBrandMedium,
            )

            // Only the insights scroll, so the title stays in place. The outer height cap gives
            // this scroll a bounded height to work within.
            Column(
                modifier = Modifier
                    .verticalScroll(state = rememberScrollState())
                    .testTagAsId("InternetSecureStatisticScrollableInsights"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Rows appear in list order, and each one is placed inside this Column through the
                // ColumnScope receiver.
                for (insight in uiState.insights) {
                    StatisticInsightWidget(insight = insight)
                }
            }
        } else {
            // onAction is passed straight through, and the empty state's button is its only
            // caller.
            EmptyStatisticWidget(onAction = onAction)
        }
    }
}

@Composable
private fun EmptyStatisticWidget(
    onAction: (TumarStatisticAction) -> Unit,
) {
    Column(
        modifier = Modifier.testTagAsId("InternetSecureStatisticEmptyState"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        EmptyState(
            title = stringResource(R.string.tumar_statistic_empty_state_title),
            subtitle = stringResource(R.string.tumar_statistic_empty_state_subtitle),
            modifier = Modifier.testTagAsId("InternetSecureStatisticEmptyState"),
        )
        Spacer(modifier = Modifier.height(5.dp))
        MainButton(
            text = stringResource(R.string.tumar_statistic_empty_state_button),
            onClick = { onAction(TumarStatisticAction.OnButtonClicked) },
            modifier = Modifier.testTagAsId("InternetSecureStatisticEmptyStateButton")
        )
    }
}

/**
 * The ColumnScope receiver means this can only be called inside a Column. Each call adds a gap and
 * then a row, so the first row also has a gap above it.
 */
@Composable
private fun ColumnScope.StatisticInsightWidget(
    insight: TumarStatisticUiState.Insight,
) {
    // size sets both width and height, and inside a Column it is the height that forms the gap.
    Spacer(
        modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace200),
    )

    // The title is cut to one line and the description to two, each ending in an ellipsis. The
    // count is shown through toString, so 12 appears as "12".
    DataContent(
        title = DataContentDefaults.TextItem(
            text = insight.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        ),
        description = DataContentDefaults.TextItem(
            text = insight.description,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        ),
        value = DataContentDefaults.TextItem(
            text = insight.count.toString(),
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = LocalAppThemeV3.spacing.brandSpace300)
            .testTagAsId("InternetSecureStatisticInsight"),
    )
}

/**
 * The preview applies the Talrevia theme but puts no content inside it.
 */
@Preview
@Composable
private fun TumarStatisticScreenPreview() {
    TalreviaAppThemeV3 {

    }
}
