/*
 * Each snackbar kind pairs a drawable icon with a lambda that returns its background color from
 * LegacyAppTheme.
 */
package kz.talrevia.core.ui.compose.widget.legacy.snackbar

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kz.talrevia.core.ui.R
import kz.talrevia.core.ui.compose.theme.LegacyAppTheme

enum class SnackbarType(
    @DrawableRes val iconRes: Int,
    val bgColor : @Composable () -> Color
) {
    Success(
        iconRes = R.drawable.ic_snackbar_success,
        bgColor = { LegacyAppTheme.legacyColors.colorSnackBarSuccess }
    ),
    Error(
        iconRes = R.drawable.ic_snackbar_error,
        bgColor = { LegacyAppTheme.legacyColors.colorSnackBarError }
    )
}
