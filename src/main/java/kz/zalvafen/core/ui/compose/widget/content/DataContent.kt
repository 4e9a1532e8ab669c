package kz.zalvafen.core.ui.compose.widget.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.TextStyle

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults.TextItem
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Component that displays text content in key-value format.
 *
 * ## Simple usage
 * ```kotlin
 * DataContent(
 *     item = DataContentItem(
 *         title = TextItem("Tariff"),
 *         value = TextItem("Basic"),
 *         description = TextItem("Internet 100 GB, call minutes in network unlimited")
 *     )
 * )
 * ```
 *
 * ## Advanced usage
 * ```kotlin
 * DataContent(
 *     title = TextItem("Current tariff"),
 *     value = TextItem("Basic", maxLines = 1),
 *     description = TextItem("Internet 100 GB, call minutes in network unlimited"),
 *     colors = DataContentDefaults.colors(),
 *     style = myCustomTextStyle
 * )
 * ```
 *
 * @param item [DataContentItem] with all properties for displaying data.
 * @param modifier the modifier to be applied to the [DataContent].
 * @param colors [DataContentDefaults.colors] to define color properties.
 * @param style the style to be applied to the title text.
 */
@Composable
fun DataContent(
    item: DataContentItem,
    modifier: Modifier = Modifier,
    colors: DataContentDefaults.Colors = DataContentDefaults.colors(),
    style: TextStyle = LocalAppThemeV3.typography.bodyRegularLarge,
) {
    // Forwards every field of item one to one; all layout and visibility rules live in the
    // TextItem overload.
    DataContent(
        title = item.title,
        revert = item.revert,
        value = item.value,
        subTitle = item.subTitle,
        subValue = item.subValue,
        description = item.description,
        modifier = modifier,
        colors = colors,
        style = style,
    )
}

/**
 * Component that displays text content in key-value format.
 *
 * ## Simple usage
 * ```kotlin
 * DataContent(
 *     title = TextItem("Tariff"),
 *     value = TextItem("Basic"),
 *     description = TextItem("Internet 100 GB, call minutes in network unlimited")
 * )
 * ```
 *
 * ## Advanced usage
 * ```kotlin
 * DataContent(
 *     title = TextItem("Current tariff"),
 *     value = TextItem("Basic", maxLines = 1),
 *     description = TextItem("Internet 100 GB, call minutes in network unlimited"),
 *     colors = DataContentDefaults.colors(),
 *     style = myCustomTextStyle
 * )
 * ```
 *
 * @param title [TextItem] title of the data block.
 * @param modifier the modifier to be applied to the [DataContent].
 * @param revert `true` — the [subTitle]/[subValue] row is shown above the title and value; `false` — it is shown
 * below them, and only if at least one of them is set.
 * @param value [TextItem] value displayed to the right of the title.
 * @param subTitle Optional [TextItem] show secondary text to the left of [subValue].
 * @param subValue Optional [TextItem] display secondary text to the right of [subTitle].
 * @param description Optional [TextItem] title description displayed below the main content. Can be used for additional hints or details.
 * @param colors [DataContentDefaults.colors] to define color properties.
 * @param style the style to be applied to the title text.
 */
@Composable
fun DataContent(
    title: TextItem,
    modifier: Modifier = Modifier,
    revert: Boolean = false,
    value: TextItem? = null,
    subTitle: TextItem? = null,
    subValue: TextItem? = null,
    description: TextItem? = null,
    colors: DataContentDefaults.Colors = DataContentDefaults.colors(),
    style: TextStyle = LocalAppThemeV3.typography.bodyRegularLarge,
) {
    Column(modifier = modifier) {
        // Unlike the lower row, this one does not check subTitle or subValue: with revert true and
        // both null, an empty row with its spacer and bottom padding still takes space. Both rows
        // stay in composition, so toggling revert animates the row out of one position and into
        // the other.
        AnimatedVisibility(visible = revert) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace050),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,

                ) {
                ContentWithSpacer(
                    left = subTitle,
                    right = subValue,
                    leftColor = remember(colors) { ColorProducer { colors.subTitleColor() } },
                    rightColor = remember(colors) { ColorProducer { colors.subValueColor() } }
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title only the width left after the spacer and value, so a long
            // title wraps or truncates per its maxLines and overflow while the value keeps its
            // natural width.
            BasicText(
                modifier = Modifier
                    .weight(1f)
                    .testTagAsId("dataContentTitle"),
                text = title.text,
                style = style,
                overflow = title.overflow,
                maxLines = title.maxLines,
                color = remember(colors) { ColorProducer { colors.titleColor() } }
            )
            // Present even when value is null, so the title never extends into this trailing gap.
            Spacer(Modifier.width(LocalAppThemeV3.spacing.brandSpace400))
            // The value uses the theme's bodyRegularLarge, not the style parameter, which applies
            // only to the title.
            value?.let { textItem ->
                BasicText(
                    modifier = Modifier.testTagAsId("dataContentValue"),
                    text = textItem.text,
                    style = LocalAppThemeV3.typography.bodyRegularLarge,
                    overflow = textItem.overflow,
                    maxLines = textItem.maxLines,
                    color = remember(colors) { ColorProducer { colors.valueColor() } }
                )
            }
        }
        // Shown only below the main row when revert is false and at least one of subTitle or
        // subValue is set. It uses top padding where the upper row uses bottom padding, so the gap
        // always faces the main row.
        AnimatedVisibility(
            visible = !revert && (subTitle != null || subValue != null)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppThemeV3.spacing.brandSpace050),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,

                ) {
                ContentWithSpacer(
                    left = subTitle,
                    right = subValue,
                    leftColor = remember(colors) { ColorProducer { colors.subTitleColor() } },
                    rightColor = remember(colors) { ColorProducer { colors.subValueColor() } }
                )
            }
        }

        // Drawn only when set, full width below every row, so in both revert modes it stays last.
        description?.let { content ->
            BasicText(
                modifier = Modifier
                    .testTagAsId("dataContentDescription")
                    .fillMaxWidth()
                    .padding(top = LocalAppThemeV3.spacing.brandSpace050),
                text = content.text,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                overflow = content.overflow,
                maxLines = content.maxLines,
                color = remember(colors) { ColorProducer { colors.descriptionColor() } }
            )
        }
    }
}

/**
 * Displays a key-value pair with a title and its corresponding value.
 *
 * This component allows for flexible display of textual data where a label (title) is followed
 * by its value. It supports optional formatting and color customization.
 *
 * @param title The label or key for the data, serving as the main heading.
 * @param revert If `true`, the [subTitle]/[subValue] row is displayed above the title and value.
 * If `false`, it is displayed below them when at least one of them is set. Defaults to `false`.
 * @param value The data's value associated with the [title]. Optional.
 * @param subTitle Optional secondary text that appears to the left of a [subValue].
 * @param subValue Optional secondary text that appears to the right of [subTitle].
 * @param description Optional additional descriptive text displayed below the main [title] and
 * [value]. Can be used for hints, disclaimers, or more detailed explanations.
 * @param colors Defines the colors for different parts of the component (title, value, description).
 * Uses [DataContentDefaults.colors] by default.
 * @param style The [TextStyle] applied to the main [title]. Value and description text have
 * their own predefined styles. Defaults to the theme's `bodyRegularLarge` typography.
 * @see DataContentItem
 * @see TextItem
 * @see DataContentDefaults.colors
 */
@Composable
fun DataContent(
    title: String,
    modifier: Modifier = Modifier,
    revert: Boolean = false,
    value: String? = null,
    subTitle: String? = null,
    subValue: String? = null,
    description: String? = null,
    colors: DataContentDefaults.Colors = DataContentDefaults.colors(),
    style: TextStyle = LocalAppThemeV3.typography.bodyRegularLarge,
) {
    // Each non-null string becomes a TextItem with its default overflow and maxLines. A null stays
    // null, so the visibility rules of the TextItem overload apply unchanged.
    DataContent(
        title = TextItem(title),
        value = value?.let { TextItem(it) },
        subTitle = subTitle?.let { TextItem(it) },
        subValue = subValue?.let { TextItem(it) },
        description = description?.let { TextItem(it) },
        modifier = modifier,
        revert = revert,
        colors = colors,
        style = style,
    )
}

/**
 * Not a RowScope extension; it only emits its children into whichever Row calls it, and both
 * callers use SpaceBetween with vertical centering.
 */
@Composable
private fun ContentWithSpacer(
    left: TextItem?,
    right: TextItem?,
    leftColor: ColorProducer,
    rightColor: ColorProducer,
) {
    left?.let { content ->
        BasicText(
            modifier = Modifier.testTagAsId("dataContentLeftText"),
            text = content.text,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
            overflow = content.overflow,
            maxLines = content.maxLines,
            color = leftColor
        )
    }
    // Always emitted, even when one side is null. Under SpaceBetween, the children are left,
    // spacer and right, so a lone subValue still sits at the end and a lone subTitle at the start.
    Spacer(modifier = Modifier.width(LocalAppThemeV3.spacing.brandSpace400))
    right?.let { content ->
        BasicText(
            modifier = Modifier.testTagAsId("dataContentRightText"),
            text = content.text,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
            overflow = content.overflow,
            maxLines = content.maxLines,
            color = rightColor
        )
    }
}
