/*
 * Maps each alert type to a drawable icon and a set of theme colors, so an alert widget can take
 * its whole look from one enum value.
 */
package kz.zalvafen.core.ui.compose.widget.alert

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

/**
 * Colors are held as composable lambdas, not as values, because the enum constants are built once,
 * outside any composition. Each call reads LocalAppThemeV3 where it is invoked, so these lambdas
 * must be called from composable code.
 */
enum class AlertType(
    @DrawableRes val iconRes: Int,
    val bgColor: @Composable () -> Color,
    val textColor: @Composable () -> Color,
    val iconColor: @Composable () -> Color,
    val actionTextColor: @Composable () -> Color,
) {
    /**
     * The icon tint reuses the title text color rather than a separate icon token.
     */
    Negative(
        iconRes = R.drawable.ic_warning,
        bgColor = { LocalAppThemeV3.color.alertViewNegativeBackgroundDefault },
        textColor = { LocalAppThemeV3.color.alertViewNegativeTextTitle },
        iconColor = { LocalAppThemeV3.color.alertViewNegativeTextTitle },
        actionTextColor = { LocalAppThemeV3.color.alertViewNegativeTextAction }
    ),

    /**
     * Shows an info icon, not the warning icon that Negative uses, and tints it with the title
     * text color.
     */
    Warning(
        iconRes = R.drawable.ic_info_24,
        bgColor = { LocalAppThemeV3.color.alertViewWarningBackgroundDefault },
        textColor = { LocalAppThemeV3.color.alertViewWarningTextTitle },
        iconColor = { LocalAppThemeV3.color.alertViewWarningTextTitle },
        actionTextColor = { LocalAppThemeV3.color.alertViewWarningTextAction },
    ),

    /**
     * The only type with its own icon color token.
     */
    Info(
        iconRes = R.drawable.ic_info_outlined,
        bgColor = { LocalAppThemeV3.color.alertViewInfoBackgroundDefault },
        textColor = { LocalAppThemeV3.color.alertViewInfoTextTitle },
        iconColor = { LocalAppThemeV3.color.alertViewInfoIconDefault },
        actionTextColor = { LocalAppThemeV3.color.alertViewInfoTextAction }
    )
}
