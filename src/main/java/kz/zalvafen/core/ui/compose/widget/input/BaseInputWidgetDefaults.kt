/*
 * Supplies default styling for input widgets: a Colors holder whose fields are composable lambdas
 * reading tokens from LocalAppThemeV3, and an Icon helper that draws a small icon with no
 * background. Because every color is wrapped in a lambda, the theme is read only when the lambda
 * runs inside composition, not when Colors is built. textFieldColors maps the Material
 * TextFieldDefaults slots onto those theme tokens.
 */
package kz.zalvafen.core.ui.compose.widget.input

import androidx.compose.material.LocalContentColor
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Holds no state; both members only read composition locals when used.
 */
object BaseInputWidgetDefaults {

    /**
     * Any field can be replaced through the constructor or copy while the rest keep their theme
     * defaults. Error state changes only the borderError and descriptionError colors here. In
     * textFieldColors, the error cursor, error icons and error label reuse the normal tokens, and
     * all four indicator colors are Color.Unspecified rather than a theme token.
     */
    data class Colors(
        // border
        val borderError: @Composable () -> Color =
            { LocalAppThemeV3.color.inputBorderError },
        val borderActive: @Composable () -> Color =
            { LocalAppThemeV3.color.inputBorderActive },

        // description
        val descriptionError: @Composable () -> Color =
            { LocalAppThemeV3.color.inputContentDescriptionError },
        val description: @Composable () -> Color =
            { LocalAppThemeV3.color.inputContentDescription },
        val wordCount: @Composable () -> Color =
            { LocalAppThemeV3.color.inputContentWordCount },
        val requiredText: @Composable () -> Color =
            { LocalAppThemeV3.color.inputContentRequiredText },

        val textFieldColors: @Composable () -> TextFieldColors = {
            TextFieldDefaults.textFieldColors(
                textColor = LocalAppThemeV3.color.inputContentTextFill,
                disabledTextColor = LocalAppThemeV3.color.inputContentTextFillDisabled,
                backgroundColor = LocalAppThemeV3.color.inputBackgroundDefault,
                cursorColor = LocalAppThemeV3.color.inputBorderCursor,
                errorCursorColor = LocalAppThemeV3.color.inputBorderCursor,
                focusedIndicatorColor = Color.Unspecified,
                unfocusedIndicatorColor = Color.Unspecified,
                disabledIndicatorColor = Color.Unspecified,
                errorIndicatorColor = Color.Unspecified,
                leadingIconColor = LocalAppThemeV3.color.inputContentIcon,
                disabledLeadingIconColor = LocalAppThemeV3.color.inputContentIconDisabled,
                errorLeadingIconColor = LocalAppThemeV3.color.inputContentIcon,
                trailingIconColor = LocalAppThemeV3.color.inputContentIcon,
                disabledTrailingIconColor = LocalAppThemeV3.color.inputContentIconDisabled,
                errorTrailingIconColor = LocalAppThemeV3.color.inputContentIcon,
                focusedLabelColor = LocalAppThemeV3.color.inputContentLabelDefault,
                unfocusedLabelColor = LocalAppThemeV3.color.inputContentLabelDefault,
                disabledLabelColor = LocalAppThemeV3.color.inputContentLabelDisabled,
                errorLabelColor = LocalAppThemeV3.color.inputContentLabelDefault,
                placeholderColor = LocalAppThemeV3.color.inputContentPlaceholder,
                disabledPlaceholderColor = LocalAppThemeV3.color.inputContentPlaceholderDisabled,
            )
        },
    )

    /**
     * Иконка с учетом токена Icon
     */
    @Composable
    fun Icon(
        painter: Painter,
        filter: ColorFilter = ColorFilter.tint(LocalContentColor.current),
        onClick: (() -> Unit)? = null,
    ) {
        // The default filter is built at call time from LocalContentColor, so without an explicit
        // filter the icon takes the tint of its surrounding content. Every icon made here carries
        // the same test tag, "BaseInputWidgetDefaultsIcon". A null onClick is passed on to
        // IconWidget unchanged.
        IconWidget(
            painter = painter,
            background = IconBackground.NoBackground(size = NoBackgroundIconSize.Small),
            modifier = Modifier.testTagAsId("BaseInputWidgetDefaultsIcon"),
            colorFilter = filter,
            onClick = onClick,
        )
    }

}
