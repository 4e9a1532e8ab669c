/*
 * Renders banner content as one of three widgets (a clickable right-icon row, a selection row, or
 * a data row), all built from the same item and modifier given to the internal constructor. Each
 * composable wraps its widget in a composition-local provider that sets the constructor's icon
 * background color, so icon start content drawn inside uses the banner's color.
 */
package kz.zalvafen.core.ui.compose.widget.wrapper.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidgetDefaults
import kz.zalvafen.core.ui.compose.widget.data.DataWidget
import kz.zalvafen.core.ui.compose.widget.data.DataWidgetButton
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapperDefaults
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapperType
import kz.zalvafen.core.ui.extension.clickableRipple

@Suppress("FunctionName")
class BannerWrapperDefaults internal constructor(
    private val item: DataContentItem,
    private val modifier: Modifier,
    private val iconColor: IconBackgroundColor,
) {

    /**
     * Each entry stores a composable lambda rather than a color, so the theme value is read only
     * when the lambda is invoked during composition.
     */
    enum class Color(
        val bgColor: @Composable () -> androidx.compose.ui.graphics.Color,
    ) {
        Default(
            { LocalAppThemeV3.color.bannerWrapperBackgroundDefault },
        ),
        Inverse(
            { LocalAppThemeV3.color.bannerWrapperBackgroundInverse },
        )
    }

    /**
     * The click ripple is chained after the caller's modifier, so the whole wrapper area handles
     * onClick; rightIcon defaults to BannerWrapperDefaultsLambda rather than null.
     */
    @Composable
    fun RightIcon(
        onClick: () -> Unit,
        startContent: @Composable (BaseDataWidgetDefaults.StartContent.() -> Unit)? = null,
        rightIcon: @Composable (RightIconWrapperDefaults.() -> Unit)? = BannerWrapperDefaultsLambda,
    ) {
        // The widget must be called inside this provider block; start content composed outside it
        // would not receive iconColor.
        CompositionLocalProvider(
            BaseDataWidgetDefaults.StartContent.LocalIconBackgroundColor provides iconColor,
        ) {
            RightIconWrapper(
                item = item,
                modifier = modifier.clickableRipple(onClick = onClick),
                startContent = startContent,
                rightIcon = rightIcon,
            )
        }
    }

    /**
     * Unlike RightIcon, no click handling is added here: the modifier is passed through unchanged,
     * and selected defaults to true.
     */
    @Composable
    fun Selection(
        selectionWrapperType: SelectionWrapperType,
        selected: Boolean = true,
        startContent: @Composable (BaseDataWidgetDefaults.StartContent.() -> Unit)? = null,
    ) {
        CompositionLocalProvider(
            BaseDataWidgetDefaults.StartContent.LocalIconBackgroundColor provides iconColor,
        ) {
            SelectionWrapper(
                item = item,
                selectionWrapperType = selectionWrapperType,
                modifier = modifier,
                selected = selected,
                startContent = startContent,
            )
        }
    }

    /**
     * Both startContent and button are optional; null values are handed to DataWidget as they are.
     */
    @Composable
    fun Data(
        startContent: @Composable (BaseDataWidgetDefaults.StartContent.() -> Unit)? = null,
        button: DataWidgetButton? = null,
    ) {
        CompositionLocalProvider(
            BaseDataWidgetDefaults.StartContent.LocalIconBackgroundColor provides iconColor,
        ) {
            DataWidget(
                item = item,
                modifier = modifier,
                startContent = startContent,
                button = button,
            )
        }
    }
}
