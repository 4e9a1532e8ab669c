/*
 * Renders a centred result block: an optional top slot (icon or spinner), then a title and an
 * optional description whose styles swap when the text is reversed. The two outer overloads only
 * build the top slot, one from a nullable painter and one from a ResultStateType, and pass
 * everything else to the title/description overload, which owns the layout. Inside that layout,
 * Title draws plain centred Text and ResultStateText draws centred HtmlText whose links go to
 * onLinkClick.
 */
package kz.zalvafen.core.ui.compose.widget.state.result

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Wraps the painter in an extra-large icon with no background. The tint is applied only when
 * colorFilter is given.
 */
@Composable
fun ResultState(
    painter: Painter?,
    title: String,
    description: String?,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
    textReversed: Boolean = false,
    onLinkClick: ((String) -> Unit)? = null,
) {
    // A null painter turns into a null content slot, so the main overload draws neither the icon
    // nor the spacer below it.
    ResultState(
        title = title,
        description = description,
        modifier = modifier,
        content = painter?.let {
            {
                IconWidget(
                    painter = painter,
                    modifier = Modifier.testTagAsId("resultStateIcon"),
                    background = IconBackground.NoBackground(NoBackgroundIconSize.XXLarge),
                    colorFilter = colorFilter
                )
            }
        },
        textReversed = textReversed,
        onLinkClick = onLinkClick
    )
}

@Composable
fun ResultState(
    type: ResultStateType,
    title: String,
    description: String?,
    modifier: Modifier = Modifier,
    onLinkClick: ((String) -> Unit)? = null,
) {
    // The type alone decides the text order; callers of this overload can't override it.
    val textReversed = type.isTextReversed

    // The content lambda passed here is never null, so the spacer is always added. This happens
    // even for a type with no iconRes that isn't Loading, which leaves an empty slot above the
    // spacer.
    ResultState(
        modifier = modifier,
        title = title,
        description = description,
        content = {
            if (type.iconRes != null) {
                IconWidget(
                    painter = painterResource(type.iconRes),
                    background = IconBackground.NoBackground(NoBackgroundIconSize.XXLarge),
                    modifier = Modifier.testTagAsId("resultStateIcon"),
                )
            } else if (type == ResultStateType.Loading) {
                // The spinner appears only when iconRes is null, because iconRes is checked first;
                // a Loading type that has an iconRes shows the icon instead.
                CircularProgressIndicator(
                    modifier = Modifier
                        .testTagAsId("resultStateProgress")
                        .size(60.dp),
                    color = LocalAppThemeV3.color.resultStateIconLoading,
                    strokeWidth = 6.dp
                )
            }
        },
        textReversed = textReversed,
        onLinkClick = onLinkClick
    )
}

@Composable
fun ResultState(
    title: String,
    description: String?,
    modifier: Modifier = Modifier,
    content: @Composable (() -> Unit)? = null,
    textReversed: Boolean = false,
    onLinkClick: ((String) -> Unit)? = null,
) {
    // The caller's modifier comes first, then full width and theme padding are added, so a
    // caller's own padding stacks outside the theme padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace600
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (content != null) {
            content()
            // The gap goes only between content and text; without content, the title starts right
            // at the column's top padding.
            Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
        }

        // Reversed: title in body style, description in the large title style
        if (textReversed) {
            // The test tags follow the parameter rather than the look: the title keeps
            // "resultStateTitle" even though it is drawn with the body text style.
            ResultStateText(
                text = title,
                modifier = Modifier.testTagAsId("resultStateTitle")
            )

            // In this branch onLinkClick is never passed on: the title gets no callback and the
            // description is plain Text.
            description?.let {
                Title(
                    text = it,
                    style = LocalAppThemeV3.typography.titleBrandLarge,
                    modifier = Modifier.testTagAsId("resultStateText"),
                )
            }
        } else {
            // The description is optional; with a null description only the title shows.
            Title(
                text = title,
                style = LocalAppThemeV3.typography.titleBrandMedium,
                modifier = Modifier.testTagAsId("resultStateTitle"),
            )

            // Only the non-reversed branch wires onLinkClick, through the description's HtmlText.
            description?.let {
                ResultStateText(
                    text = it,
                    modifier = Modifier.testTagAsId("resultStateText"),
                    onLinkClick = onLinkClick
                )
            }
        }
    }
}

/**
 * Padding here adds to the column's own padding, and the vertical part is the only gap separating
 * the title from the description. The style comes from the caller: titleBrandMedium for a normal
 * title, titleBrandLarge for a reversed description.
 */
@Composable
private fun Title(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier.padding(
            horizontal = LocalAppThemeV3.spacing.brandSpace400,
            vertical = LocalAppThemeV3.spacing.brandSpace300
        ),
        color = LocalAppThemeV3.color.resultStateTextTitle,
        textAlign = TextAlign.Center,
        style = style
    )
}

/**
 * There is only horizontal padding, so the vertical spacing around this text comes from the
 * neighbouring Title. Links take the accent colour with no underline, and onLinkClick receives
 * whatever string HtmlText passes for the clicked link.
 */
@Composable
private fun ResultStateText(
    text: String,
    modifier: Modifier = Modifier,
    onLinkClick: ((String) -> Unit)? = null,
) {
    HtmlText(
        modifier = modifier.padding(
            horizontal = LocalAppThemeV3.spacing.brandSpace400
        ),
        text = text,
        linkStyle = SpanStyle(
            color = LocalAppThemeV3.color.textAccentDefault,
            textDecoration = TextDecoration.None
        ),
        color = LocalAppThemeV3.color.resultStateTextSubTitle,
        textAlign = TextAlign.Center,
        style = LocalAppThemeV3.typography.bodyRegularLarge,
        onLinkClick = onLinkClick
    )
}
