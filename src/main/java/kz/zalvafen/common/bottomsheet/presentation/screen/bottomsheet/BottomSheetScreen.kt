/*
 * Renders a bottom sheet's content from a BottomSheetUiState as one top-aligned column: an
 * optional image, the title, an optional subtitle and description, any badges, then a button
 * group. The sheet type picks between a centered layout and a start-aligned layout, which changes
 * both how the image is drawn and how all text is aligned. Button clicks go out through onAction
 * as BottomSheetAction values. The screen keeps no state of its own, so every visible change must
 * come from a new uiState, such as the primary button's loading flag.
 */
package kz.zalvafen.common.bottomsheet.presentation.screen.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetBadge
import kz.zalvafen.common.bottomsheet.presentation.model.BottomSheetImage
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.image.ImageStable
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.lce.painter
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Stateless composable. The caller owns uiState and decides how each BottomSheetAction changes it.
 */
@Composable
fun BottomSheetScreen(
    uiState: BottomSheetUiState,
    onAction: (BottomSheetAction) -> Unit,
) {
    // Only the top corners are rounded, so the bottom corners of the sheet's background stay
    // square.
    val shape = RoundedCornerShape(
        topStart = 12.dp,
        topEnd = 12.dp,
    )

    // The shape passed to background only shapes the painted color and does not clip the children.
    // Each child keeps its own padding, and the column's Start alignment applies to every child
    // that does not override it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.color.backgroundBaseDefault,
                shape = shape,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Fixed 16dp gap at the top that is always present, even when the image and every other
        // optional section are absent.
        Spacer(modifier = Modifier.height(16.dp))

        // A null image skips this section entirely. The Centered type draws a background-less
        // XXLarge icon; any other type draws a full-width 128dp banner. In the banner, padding
        // comes before fillMaxWidth so the width is what remains after the side spacing, and clip
        // comes last so the 12dp rounding applies to the image box, not the padding. colorFilter
        // is a function called during composition, and null means no filter.
        uiState.image?.let { image ->
            if (uiState.type == BottomSheetBehavior.Type.Centered)
                // Aligning CenterHorizontally overrides the column's Start alignment for this icon
                // only.
                IconWidget(
                    painter = image.image.painter(),
                    background = IconBackground.NoBackground(
                        size = NoBackgroundIconSize.XXLarge
                    ),
                    colorFilter = image.colorFilter?.invoke(),
                    modifier = Modifier
                        .align(alignment = Alignment.CenterHorizontally)
                        .padding(
                            top = LocalAppThemeV3.spacing.brandSpace600,
                            bottom = LocalAppThemeV3.spacing.brandSpace400,
                        )
                        .testTagAsId(tag = "bottomSheetImage")
                )
            else
                ImageStable(
                    image = image.image,
                    modifier = Modifier
                        .testTagAsId(tag = "bottomSheetImage")
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .fillMaxWidth()
                        .height(128.dp)
                        .clip(RoundedCornerShape(12.dp)),
                    contentDescription = null,
                    contentScale = image.contentScale,
                    colorFilter = image.colorFilter?.invoke(),
                )
        }

        // One alignment is shared by the title, subtitle and description so they stay consistent.
        // Centered gives Center, and every other type falls back to Start.
        val textAlign = if (uiState.type == BottomSheetBehavior.Type.Centered)
            TextAlign.Center else TextAlign.Start

        // The title is the only text that is always shown. Its vertical padding supplies the space
        // above the subtitle, which is why the subtitle sets its own top padding to zero.
        Text(
            text = uiState.title.toStringCompose(),
            modifier = Modifier
                .testTagAsId(tag = "bottomSheetTitle")
                .fillMaxWidth()
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300
                ),
            color = LocalAppThemeV3.color.textBaseDefault,
            textAlign = textAlign,
            style = LocalAppThemeV3.typography.titleBrandMedium

        )

        // The subtitle is parsed as HTML. Its links use the accent color with no underline, so
        // they differ from plain text by color alone.
        uiState.subTitle?.let { text ->
            HtmlText(
                modifier = Modifier
                    .testTagAsId(tag = "bottomSheetSubTitle")
                    .fillMaxWidth()
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = 0.dp,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace400,
                    ),
                text = text.toStringCompose(),
                linkStyle = SpanStyle(
                    color = LocalAppThemeV3.color.textAccentDefault,
                    textDecoration = TextDecoration.None,
                ),
                color = LocalAppThemeV3.color.textBaseSecondary,
                textAlign = textAlign,
                style = LocalAppThemeV3.typography.bodyRegularLarge
            )
        }

        // The description is also HTML but gets no linkStyle here. Its two chained paddings add up
        // to side spacing plus bottom spacing, with nothing on top.
        uiState.description?.let { text ->
            HtmlText(
                modifier = Modifier
                    .testTagAsId(tag = "bottomSheetDescription")
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace400),
                text = text.toStringCompose(),
                color = LocalAppThemeV3.color.textBaseSecondary,
                textAlign = textAlign,
                style = LocalAppThemeV3.typography.bodyRegularLarge

            )
        }

        // An empty list draws nothing. The index makes each test tag unique; for example, the
        // third badge is tagged "bottomSheetBadgesWidget:2". An icon is drawn only when the badge
        // supplies one.
        uiState.badges.forEachIndexed { index, item ->
            BadgeWidget(
                text = item.text.toStringCompose(),
                modifier = Modifier
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = 0.dp,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace200
                    )
                    .testTagAsId(tag = "bottomSheetBadgesWidget:$index"),
                painter = item.icon?.painter(),
                type = item.type
            )
        }

        // The group is always composed, but each button exists only when its text is non-null.
        // Only the primary button carries a loading flag. Clicks just emit actions, so any loading
        // or dismiss behavior must come back through a new uiState.
        GroupButton(
            primaryButton = uiState.primaryButtonText?.let { text ->
                GroupButtonItem(
                    text = text.toStringCompose(),
                    onClick = { onAction(BottomSheetAction.OnPrimaryButtonClicked) },
                    isLoading = uiState.primaryButtonLoading,
                )
            },
            secondaryButton = uiState.secondaryButtonText?.let { text ->
                GroupButtonItem(
                    text = text.toStringCompose(),
                    onClick = { onAction(BottomSheetAction.OnSecondaryButtonClicked) }
                )
            },
            modifier = Modifier
                .testTagAsId("bottomSheetGroupButton")
                .padding(
                    bottom = LocalAppThemeV3.spacing.brandSpace200,
                )
        )
    }
}

/**
 * Preview that renders every section with fixed sample strings.
 */
@Composable
internal fun BottomSheetScreenPreview() {
    // Every optional field is filled and the type is Centered, so the icon branch is shown and the
    // banner branch is not. The third badge has no icon, to show the text-only badge.
    val state = BottomSheetUiState(
        image = BottomSheetImage(
            image = ResourceImage.Vector(
                image = Icons.Default.Error
            ),
        ),
        title = ResourceText.String(
            value = "Title"
        ),
        subTitle = ResourceText.String(
            value = "SubTitle"
        ),
        description = ResourceText.String(
            value = "Description"
        ),
        badges = immutableListOf(
            BottomSheetBadge(
                text = ResourceText.String(
                    value = "Badge 1"
                ),
                type = BadgeType.Red,
                icon = ResourceImage.Vector(
                    image = Icons.Default.Error
                )
            ),
            BottomSheetBadge(
                text = ResourceText.String(
                    value = "Badge 2"
                ),
                type = BadgeType.Yellow,
                icon = ResourceImage.Vector(
                    image = Icons.Default.Error
                )
            ),
            BottomSheetBadge(
                text = ResourceText.String(
                    value = "Badge 3"
                ),
                type = BadgeType.Green
            )
        ),
        primaryButtonText = ResourceText.String("primaryButtonText"),
        secondaryButtonText = ResourceText.String(value = "secondaryButtonText"),
        type = BottomSheetBehavior.Type.Centered,
    )

    // The no-op onAction means button clicks have no effect in the preview.
    BottomSheetScreen(
        uiState = state,
        onAction = {},
    )
}
