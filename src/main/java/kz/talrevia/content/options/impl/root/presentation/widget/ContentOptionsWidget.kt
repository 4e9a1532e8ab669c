/*
 * Shows a grid of content options in one of three states: a shimmering skeleton while loading, a
 * tappable error row that asks for a retry, or the options themselves. The public widget picks the
 * state and passes its modifier on to one private block. The skeleton and the data grid both lay
 * cells out in rows of COLUMN_COUNT cells of equal weight. The skeleton always draws ROW_COUNT
 * rows, while the data grid works out its row count from the list size. Spacing, colors, radii and
 * typography come from LocalAppThemeV3, which the preview supplies by wrapping the skeleton in
 * TalreviaAppThemeV3.
 */
package kz.talrevia.content.options.impl.root.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.ceil
import kz.talrevia.content.options.api.R
import kz.talrevia.content.options.api.root.domain.model.ContentOption
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Cells per row in both the skeleton and the data grid; DataStateBlock also uses it to turn a row
 * and column into a list index, so changing it reflows the whole grid.
 */
private const val COLUMN_COUNT: Int = 3
/**
 * Used only by the skeleton; the data grid works out its own row count from the options.
 */
private const val ROW_COUNT: Int = 2

@Composable
fun ContentOptionsWidget(
    options: ImmutableList<ContentOption>,
    isError: Boolean,
    isLoading: Boolean,
    errorText: String,
    onOptionClick: (ContentOption) -> Unit,
    onErrorRepeatClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Order sets the priority: if isLoading and isError are both true, the skeleton wins, and
    // options are shown only when both flags are false.
    when {
        isLoading -> LoadingStateBlock(modifier)
        isError -> ErrorStateBlock(
            errorText = errorText,
            onErrorRepeatClick = onErrorRepeatClick,
            modifier = modifier,
        )

        else -> DataStateBlock(
            options = options,
            onOptionClick = onOptionClick,
            modifier = modifier,
        )
    }
}

@Composable
private fun LoadingStateBlock(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("ContentOptionsWidgetLoadingStateColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The lambda parameters are only repeat indices; the two loops draw 2 × 3 = 6 identical
        // placeholder cells.
        repeat(ROW_COUNT) { rowCount ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(space =  LocalAppThemeV3.current.spacing.brandSpace200),
                verticalAlignment = Alignment.Top,
            ) {
                // Each cell gets weight 1f, so the three cells split the width left over after the
                // spacing between them equally.
                repeat(COLUMN_COUNT) { columnCount ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(weight = 1f)
                            .padding(
                                horizontal = 0.dp,
                                vertical = LocalAppThemeV3.current.spacing.brandSpace200
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Square placeholder for the option's icon; clipping comes before
                        // shimmerEffect so the shimmer is cut to the rounded corners.
                        Spacer(
                            modifier = Modifier
                                .size(
                                    size = 52.dp
                                )
                                .clip(shape = RoundedCornerShape(size = 16.dp))
                                .shimmerEffect()
                        )

                        // Placeholder for the option's label line, as wide as the cell and set
                        // below the icon by the top padding.
                        Spacer(
                            modifier = Modifier
                                .padding(
                                    top = LocalAppThemeV3.current.spacing.brandSpace200
                                )
                                .fillMaxWidth()
                                .height(height = 18.dp)
                                .clip(
                                    shape = RoundedCornerShape(
                                        size = 6.dp
                                    )
                                )
                                .shimmerEffect()
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun ErrorStateBlock(
    errorText: String,
    onErrorRepeatClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole row is the retry target. Clipping comes before clickableRipple so the ripple stays
    // inside the rounded corners. Padding is applied last, so it insets only the content while the
    // click area covers the full row.
    Row(
        modifier = modifier
            .testTagAsId(tag = "ContentOptionsWidgetErrorStateRow")
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius300))
            .clickableRipple(
                onClick = {
                    onErrorRepeatClick.invoke()
                }
            )
            .background(
                color = LocalAppThemeV3.current.color.backgroundBaseDefault,
                shape = RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius300),
            )
            .padding(
                horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
                vertical = LocalAppThemeV3.current.spacing.brandSpace600,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f lets the text take all width the icon does not need, which keeps the icon at
        // the end of the row.
        Text(
            text = errorText,
            modifier = Modifier
                .testTagAsId(tag = "ContentOptionsWidgetErrorStateText")
                .fillMaxWidth()
                .weight(1f),
            color = LocalAppThemeV3.current.color.textBaseDefault,
            style = LocalAppThemeV3.current.typography.bodyAccentLarge.copy(
                fontWeight = FontWeight.W600,
            ),
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_repeat),
            contentDescription = null
        )
    }
}

@Composable
private fun DataStateBlock(
    options: ImmutableList<ContentOption>,
    onOptionClick: (ContentOption) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Rounds up so a partial last row still gets drawn, for example 7 options / 3 = 2.33 → 3
        // rows and 6 options → 2 rows; an empty list gives 0 rows and draws nothing. Keyed on
        // size, so it is recomputed only when the count changes.
        val rowCount = remember(options.size) { ceil(x = options.size / COLUMN_COUNT.toDouble()).toInt() }

        repeat(times = rowCount) { rowIndex ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace200),
                verticalAlignment = Alignment.Top,
            ) {
                repeat(COLUMN_COUNT) { columnIndex ->

                    val index = remember { (rowIndex * COLUMN_COUNT) + columnIndex }

                    // A Box is emitted for every column, even past the end of the list, so the
                    // cells in a partial last row keep the same one-third width as those in full
                    // rows.
                    Box(
                        modifier = Modifier
                            .weight(1f),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Leaves the trailing boxes of the last row empty, for example with 7
                        // options the third row holds index 6 and two blank cells.
                        if (index < options.size) {
                            ContentOptionItem(
                                item = options[index],
                                onOptionClick = onOptionClick,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Previews only the loading skeleton; the error and data blocks are not rendered here.
 */
@Preview(showBackground = true)
@Composable
private fun ContentOptionsWidgetPreview() {
    TalreviaAppThemeV3 {
        LoadingStateBlock()
    }
}
