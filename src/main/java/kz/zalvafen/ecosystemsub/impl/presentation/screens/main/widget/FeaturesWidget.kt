/*
 * Renders a grid of feature tiles where the first row is visible and the remaining rows fold open
 * below it. FeaturesWidget holds a remembered expanded flag, draws the first row directly and
 * wraps the others in an AnimatedVisibility driven by that flag. It passes the flag and a toggle
 * to RemainingItemsSwitcherWidget, which flips the flag and swaps its label and arrow.
 * FeatureContent draws each tile, loading its icon asynchronously, shimmering until the load
 * succeeds and reporting taps with the tapped item. Two previews feed the widget five sample items
 * chunked into rows of two under two different themes.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

import org.koin.compose.koinInject

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.toImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.clickableWithoutRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ecosystemsub.impl.R
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Each inner list is one row, and items in a row share its width equally. For example, five items
 * chunked by two give rows of 2, 2 and 1: the first pair is shown, and the last two rows appear
 * only after expanding.
 */
@Composable
internal fun FeaturesWidget(
    features: ImmutableList<ImmutableList<SubscriptionDvo.Section.Item>>,
    onFeatureClicked: (SubscriptionDvo.Section.Item) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Resolved from Koin once here and passed down, so each tile does not inject it separately.
    val operatorType: OperatorType = koinInject()

    // Starts collapsed, and remember keeps the flag across recompositions only while this widget
    // stays in composition.
    val switcherState = remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .fillMaxWidth()
            .testTagAsId("EcosystemSubFeaturesWidget"),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {

        // An empty outer list draws no first row, but the switcher below is still drawn.
        features.firstOrNull()?.let { firstRow ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("FeaturesRowContent"),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200)
            ) {
                // weight(1f) in the RowScope gives each of n items an equal share of the width
                // left after the spacing, so a one-item row fills the full width.
                firstRow.forEach { feature ->
                    FeatureContent(
                        item = feature,
                        onClick = {
                            onFeatureClicked.invoke(feature)
                        },
                        operatorType = operatorType,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }

        // Animates the appearance and disappearance of every row after the first whenever the flag
        // changes.
        AnimatedVisibility(visible = switcherState.value) {
            // This top padding sits inside the animated block, so the gap below the first row
            // exists only while expanded.
            Column(
                modifier = Modifier.padding(top = LocalAppThemeV3.spacing.brandSpace200),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200)
            ) {
                // drop(1) skips the row already drawn above, so no row appears twice, and a
                // single-row list yields nothing here.
                features.drop(1).forEach { row ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTagAsId("FeaturesRowContent"),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200)
                    ) {
                        row.forEach { feature ->
                            FeatureContent(
                                item = feature,
                                onClick = {
                                    onFeatureClicked.invoke(feature)
                                },
                                operatorType = operatorType,
                                modifier = Modifier.weight(1f)
                            )
                        }
                    }
                }
            }
        }

        // The lambda inverts the state. Writing it recomposes both the AnimatedVisibility and the
        // switcher with the new value.
        RemainingItemsSwitcherWidget(
            isExpanded = switcherState.value,
            onSwitcherClicked = { switcherState.value = (!switcherState.value) }
        )
    }

}

/**
 * Stateless: the caller owns the expanded flag and decides what a click does.
 */
@Composable
private fun RemainingItemsSwitcherWidget(
    isExpanded: Boolean,
    onSwitcherClicked: () -> Unit
) {
    // Keyed on isExpanded, so the resource id is recomputed only when the flag changes.
    // stringResource below still resolves the text on every composition.
    val title = remember(isExpanded) {
        if (isExpanded) R.string.feature_switcher_close
        else R.string.feature_switcher_show
    }
    // The click modifier comes before padding, so the padded area around the label and icon also
    // responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTagAsId("RemainingItemsSwitcherWidget")
            .clickableWithoutRipple(onClick = onSwitcherClicked)
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400)
    ) {
        // Takes the width left after the 24dp icon and the spacing, and centers the label within
        // that space.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(title),
                modifier = Modifier.testTagAsId("RemainingItemsSwitcherTitle"),
                style = LocalAppThemeV3.typography.bodyAccentMedium,
                color = LocalAppThemeV3.color.textAccentDefault
            )
        }
        // Up when expanded, down when collapsed. It has no content description because the label
        // next to it already states the action.
        Icon(
            imageVector = if (isExpanded) Icons.Default.KeyboardArrowUp
            else Icons.Default.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .testTagAsId("RemainingItemsSwitcherIcon"),
            tint = LocalAppThemeV3.color.textAccentDefault
        )
    }

}

/**
 * Draws one fixed-height tile: a background colored by operator type, an icon on the right and the
 * title at the top left.
 */
@Composable
private fun FeatureContent(
    item: SubscriptionDvo.Section.Item,
    onClick: () -> Unit,
    operatorType: OperatorType,
    modifier: Modifier = Modifier
) {

    // The painter's state starts out as something other than Success, so the tile shimmers until
    // the icon from iconUrl finishes loading.
    val featureIconPainter = rememberAsyncImagePainter(model = item.iconUrl)

    // The when covers every operator type without an else branch, so each type maps to its own
    // theme color.
    val backgroundColor = when (operatorType) {
        OperatorType.Tele2 -> LocalAppThemeV3.color.backgroundInformativeSecondary
        OperatorType.Talrevia -> LocalAppThemeV3.color.coreTeleportColorMagenta1
    }

    // clip comes before background and clickableRipple, so both the fill and the ripple follow the
    // rounded corners. shimmerEffect gets true for every painter state except Success.
    Box(
        modifier = modifier
            .testTagAsId("FeatureItemContent_${item.contentCode}")
            .fillMaxWidth()
            .height(95.dp)
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
            .background(backgroundColor)
            .clickableRipple(onClick = onClick)
            .shimmerEffect(featureIconPainter.state !is AsyncImagePainter.State.Success),
        contentAlignment = Alignment.TopStart
    ) {
        // Fills the tile's height and is pinned to the right edge. The Text drawn after it sits on
        // top wherever the two overlap.
        Image(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .fillMaxHeight()
                .testTagAsId("FeatureItemImage"),
            painter = featureIconPainter,
            contentDescription = null
        )
        // The padding here keeps the title off the tile's rounded edges at the top-start position
        // the Box assigns.
        Text(
            modifier = Modifier
                .testTagAsId("FeatureContentTitle")
                .padding(LocalAppThemeV3.spacing.brandSpace300),
            text = item.title,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentMedium
        )
    }

}

/**
 * Wraps the widget in a theme so that the LocalAppThemeV3 lookups inside it resolve.
 */
@Composable
private fun TalreviaFeaturesWidgetPreview() {
    TalreviaAppThemeV3(
        content = {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppThemeV3.color.backgroundBaseDefault
            ) {
                // chunked(size = 2) turns the five sample items into rows of 2, 2 and 1, and each
                // row is converted to the ImmutableList type the widget expects.
                FeaturesWidget(
                    features = coreFeaturesForPreview().chunked(size = 2).map { it.toImmutableList() }.toImmutableList(),
                    onFeatureClicked = {}
                )
            }
        }
    )
}

/**
 * Shows the same content as the preview above under the other operator's theme, for comparing tile
 * colors.
 */
@Composable
private fun Tele2FeaturesWidgetPreview() {
    Tele2AppThemeV3(
        content = {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppThemeV3.color.backgroundBaseDefault
            ) {
                // Uses the same chunking into rows of two as the other preview, so the two differ
                // only in theme.
                FeaturesWidget(
                    features = coreFeaturesForPreview().chunked(size = 2).map { it.toImmutableList() }.toImmutableList(),
                    onFeatureClicked = {}
                )
            }
        }
    )
}

/**
 * Five sample features for the previews, so the rows show both a full pair and a single item.
 */
private fun coreFeaturesForPreview(): List<SubscriptionDvo.Section.Item> =
    listOf("Кинопоиск", "Яндекс Музыка", "Яндекс Книги", "Кешбэк", "Интернет 10 ГБ").map { title ->
        SubscriptionDvo.Section.Item(
            iconUrl = String.empty,
            title = title,
            subtitle = String.empty,
            description = null,
            widgets = null,
            contentCode = null,
            code = null,
            bottomSheet = null,
        )
    }
