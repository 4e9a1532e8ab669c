package kz.zalvafen.core.ui.compose.widget.snackbar

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

/**
 * Kind of a snackbar: its icon and background colour. The name travels as the snackbar's action
 * label, so the host can draw the snackbar in its type. bgColor is a composable lambda because the
 * theme colours are read during composition.
 */
enum class SnackbarType(
    @DrawableRes val iconRes: Int,
    val bgColor: @Composable () -> Color,
) {
    Success(
        iconRes = R.drawable.ic_check_white,
        bgColor = { LocalAppThemeV3.color.snackbarBackgroundSuccess },
    ),
    Error(
        iconRes = R.drawable.ic_exclamationmark,
        bgColor = { LocalAppThemeV3.color.snackbarBackgroundError },
    ),
    Warning(
        iconRes = R.drawable.ic_warning,
        bgColor = { LocalAppThemeV3.color.snackbarBackgroundWarning },
    ),
}
