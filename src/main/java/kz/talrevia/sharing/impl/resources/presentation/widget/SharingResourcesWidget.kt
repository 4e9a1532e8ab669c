/*
 * Renders the recipient's shared-resources card in one of three states: a shimmer placeholder
 * while loading, a tappable retry row on error, or the loaded title, subtitle and per-resource
 * progress rows. The public widget picks the state and passes its modifier, tagged with a
 * state-specific test id, to exactly one private block. Only the data path goes further, building
 * a values row plus either a single bar or a split 3G/4G bar for each resource. Percentages are
 * treated as 0–100 and divided by PERCENTAGE_DIVISOR to get the 0–1 fractions that progress and
 * weight take.
 */
package kz.talrevia.sharing.impl.resources.presentation.widget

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
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kz.talrevia.core.ui.compose.ext.shimmerEffect
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.sharing.api.R
import kz.talrevia.sharing.api.resources.domain.model.RecipientResourcesInfo
import kz.talrevia.sharing.api.resources.domain.model.ResourceDetails
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Entry point: the two flags choose the state, and info and errorText are read only by the state
 * that uses them.
 */
@Composable
fun SharingResourcesWidget(
    info: RecipientResourcesInfo?,
    errorStateVisible: Boolean,
    loadingStateVisible: Boolean,
    errorText: String,
    onErrorRepeatClick: () -> Unit,
    modifier: Modifier = Modifier.Companion
) {
    // Loading is checked first, so the shimmer wins when both flags are true. When neither flag is
    // set, the data block is used even if info is null, and then nothing is drawn.
    when {
        loadingStateVisible -> LoadingStateBlock(modifier.testTagAsId("SharingResourcesWidgetLoading"))
        errorStateVisible -> ErrorStateBlock(
            errorText = errorText,
            onErrorRepeatClick = onErrorRepeatClick,
            modifier = modifier.testTagAsId("SharingResourcesWidgetError")
        )

        else -> DataStateBlock(
            info = info,
            modifier = modifier.testTagAsId("SharingResourcesWidgetData")
        )
    }
}

/**
 * Full-width 72dp shimmer box, clipped to the theme's medium radius so the placeholder has rounded
 * corners.
 */
@Composable
private fun LoadingStateBlock(modifier: Modifier = Modifier.Companion) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp)
            .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
            .shimmerEffect()
    )
}

@Composable
private fun ErrorStateBlock(
    errorText: String,
    onErrorRepeatClick: () -> Unit,
    modifier: Modifier = Modifier.Companion
) {
    // clip comes before clickableRipple so the ripple stays inside the rounded corners. padding is
    // applied last, so the whole padded area, not just the text, takes the tap and shows the fill.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
            .clickableRipple { onErrorRepeatClick() }
            .background(
                color = LocalAppTheme.colors.colorFill,
                shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM)
            )
            .padding(
                horizontal = LocalAppTheme.spacing.paddingL,
                vertical = LocalAppTheme.spacing.padding2XL
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text all the width the icon leaves, so long error text wraps
        // instead of pushing the icon off the row.
        Text(
            modifier = Modifier.Companion
                .testTagAsId("ErrorStateBlockText")
                .fillMaxWidth()
                .weight(1f),
            text = errorText,
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.mediumMedium
                .copy(fontWeight = FontWeight.Companion.W600)
        )
        // Has no accessibility label of its own; the retry click is handled by the enclosing row.
        Icon(
            painter = painterResource(R.drawable.ic_repeat),
            contentDescription = null,
            modifier = Modifier.Companion.testTagAsId("ErrorStateBlockIcon")
        )
    }
}

@Composable
private fun DataStateBlock(info: RecipientResourcesInfo?, modifier: Modifier = Modifier.Companion) {
    // A null info emits nothing, so the widget takes no space in this state.
    info?.let {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(LocalAppTheme.spacing.paddingXS),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.Companion
                    .testTagAsId("DataStateBlockTitle")
                    .fillMaxWidth(),
                text = info.title,
                color = LocalAppTheme.colors.colorText,
                style = LocalAppTheme.typographies.mediumMedium
                    .copy(fontWeight = FontWeight.Companion.W600)
            )
            Text(
                modifier = Modifier.Companion
                    .testTagAsId("DataStateBlockSubTitle")
                    .fillMaxWidth(),
                text = info.subtitle,
                color = LocalAppTheme.colors.colorTextTertiary,
                style = LocalAppTheme.typographies.xSmallRegular
            )
            // Emits one progress item per entry, in list order; an empty list leaves only the
            // title and subtitle.
            info.resources.forEach { resources ->
                SharingResourceProgressItem(resources)
            }
        }
    }
}

/**
 * Shows the name and the remaining and total values, then a bar whose form depends on whether the
 * entry has per-network volumes.
 */
@Composable
private fun SharingResourceProgressItem(details: ResourceDetails) {
    Column(
        modifier = Modifier.Companion
            .testTagAsId("SharingResourceProgressItem")
            .fillMaxWidth()
            .padding(LocalAppTheme.spacing.paddingL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SharingResourceValuesBlock(
            resourceName = details.resourceName,
            remaining = details.remaining,
            total = details.total,
            modifier = Modifier.Companion.testTagAsId("SharingResourceProgressItemValuesBlock")
        )
        // With no volumes, one bar shows remainPercent directly; for example, 40 becomes progress
        // 0.4.
        if (details.volumes.isEmpty()) {
            LinearProgressIndicator(
                progress = details.remainPercent / PERCENTAGE_DIVISOR,
                modifier = Modifier.Companion
                    .testTagAsId("SharingResourceProgressItemLinearProgressIndicator")
                    .padding(top = LocalAppTheme.spacing.paddingL)
                    .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusS))
                    .fillMaxWidth(),
                color = LocalAppTheme.colors.colorBorderBrand,
                backgroundColor = LocalAppTheme.colors.colorFillTertiary
            )
        } else {
            // With volumes, the bar is split into 3G and 4G segments instead.
            SharingResourceDoubleProgressBlock(
                details = details,
                modifier = Modifier.Companion.testTagAsId("SharingResourceProgressItemSharingResourceDoubleProgressBlock")
            )
        }
    }
}

@Composable
private fun SharingResourceValuesBlock(
    resourceName: String,
    remaining: String,
    total: String,
    modifier: Modifier = Modifier.Companion
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // The name takes the leftover width on one ellipsized line, so the remaining and total
        // values always keep their place at the right edge.
        Text(
            modifier = Modifier.Companion
                .testTagAsId("SharingResourceValuesBlockName")
                .fillMaxWidth()
                .weight(1f),
            text = resourceName,
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.smallRegular,
            overflow = TextOverflow.Companion.Ellipsis,
            maxLines = 1
        )
        Text(
            modifier = Modifier.Companion.testTagAsId("SharingResourceValuesBlockRemaining"),
            text = remaining,
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.xSmallRegular
        )
        // Only a 4dp gap separates remaining and total; both strings are shown exactly as given,
        // with no separator text added.
        Spacer(modifier = Modifier.Companion.size(4.dp))
        Text(
            modifier = Modifier.Companion.testTagAsId("SharingResourceValuesBlockTotal"),
            text = total,
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.xSmallRegular
        )
    }
}

/**
 * Lays out up to two bars side by side. The parent's remainPercent sets how much of the row each
 * bar gets, and each bar's own remainPercent sets how full that bar is.
 */
@Composable
private fun SharingResourceDoubleProgressBlock(
    details: ResourceDetails,
    modifier: Modifier = Modifier.Companion
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = LocalAppTheme.spacing.paddingL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // The 3G bar uses the first volume named exactly "3G"; any other names are ignored. Its
        // weight is remainPercent / 100, and takeIf skips it at 0 because a Row weight must be
        // positive. For example, a parent at 30 gives weight 0.3, and a 3G volume at 50 fills half
        // of that bar.
        details.volumes.firstOrNull { it.resourceName == RESOURCE_3G }
            ?.takeIf { details.remainPercent > 0 }?.let { resource
            ->
            LinearProgressIndicator(
                progress = resource.remainPercent / PERCENTAGE_DIVISOR,
                modifier = Modifier.Companion
                    .testTagAsId("SharingResourceDoubleProgressBlock3G")
                    .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusS))
                    .fillMaxWidth()
                    .weight(details.remainPercent / PERCENTAGE_DIVISOR),
                color = LocalAppTheme.colors.gray12,
                backgroundColor = LocalAppTheme.colors.colorFillTertiary
            )
        }
        // The 4G bar gets the complementary weight (100 − remainPercent) / 100 and is skipped at
        // 100 for the same positive-weight reason. With a parent at 30 it takes 0.7 of the row. If
        // only one of the two bars is emitted, it is the only weighted child, so it fills the
        // whole row whatever its weight.
        details.volumes.firstOrNull { it.resourceName == RESOURCE_4G }
            ?.takeIf { details.remainPercent < MAX_PERCENT }?.let { resource
            ->
            LinearProgressIndicator(
                progress = resource.remainPercent / PERCENTAGE_DIVISOR,
                modifier = Modifier.Companion
                    .testTagAsId("SharingResourceDoubleProgressBlock4G")
                    .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusS))
                    .fillMaxWidth()
                    .weight((MAX_PERCENT - details.remainPercent) / PERCENTAGE_DIVISOR),
                color = LocalAppTheme.colors.colorBorderBrand,
                backgroundColor = LocalAppTheme.colors.colorFillTertiary
            )
        }
    }
}

@Composable
private fun SharingResourcesWidgetPreview() {
    AppTheme {

    }
}

/**
 * Upper bound of the percent scale. It is an Int, used for the 4G guard and for its complementary
 * weight.
 */
private const val MAX_PERCENT = 100
/**
 * A Float, so dividing a percent gives a fraction in 0–1 for progress and weight rather than Int
 * division.
 */
private const val PERCENTAGE_DIVISOR = 100f
/**
 * Exact resourceName values the split bar looks for among the volumes.
 */
private const val RESOURCE_3G = "3G"
private const val RESOURCE_4G = "4G"
