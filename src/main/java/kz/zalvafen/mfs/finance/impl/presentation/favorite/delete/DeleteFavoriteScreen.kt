/*
 * Shows a sheet that asks the user to confirm deleting a favorite, with a title, a subtitle and
 * two buttons. All text comes from string resources and all styling from the current app theme.
 * The composable keeps no state: each button only passes a DeleteFavoriteAction to onAction, and
 * the caller decides what follows. Every element has a test tag id so UI tests can find it.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.delete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
fun DeleteFavoriteScreen(
    onAction: (DeleteFavoriteAction) -> Unit,
) {
    // Only the top corners are rounded, using the theme's sizeXS radius, so the column looks like
    // a sheet rising from the bottom edge. Padding comes after background in the chain, so the
    // fill covers the full width.
    Column(
        modifier = Modifier
            .testTagAsId("DeleteFavoriteScreenColumn")
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(
                    topStart = LocalAppTheme.sizing.sizeXS,
                    topEnd = LocalAppTheme.sizing.sizeXS,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                ),
            )
            .padding(horizontal = LocalAppTheme.spacing.paddingL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The column has no vertical padding, so this top padding is the only space above the
        // title.
        Text(
            modifier = Modifier
                .testTagAsId("DeleteFavoriteScreenTextTitle")
                .padding(top = LocalAppTheme.spacing.paddingL),
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.brandH2,
            text = stringResource(id = R.string.mfs_delete_favorite_title)
        )
        Text(
            modifier = Modifier
                .testTagAsId("DeleteFavoriteScreenTextSubTitle")
                .padding(top = LocalAppTheme.spacing.paddingM, bottom = LocalAppTheme.spacing.paddingL),
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.mediumRegular,
            text = stringResource(id = R.string.mfs_delete_favorite_subtitle),
        )
        // This fixed 72 dp gap does not come from the theme spacing.
        Spacer(modifier = Modifier.height(72.dp))
        MainButton(
            modifier = Modifier.testTagAsId("DeleteFavoriteScreenButtonDelete"),
            text = stringResource(id = R.string.mfs_delete_favorite_confirm),
            type = MainButtonType.Secondary,
            onClick = { onAction.invoke(DeleteFavoriteAction.OnDeleteButtonClicked) },
        )
        // The bottom padding here is the only space below the last button inside the rounded
        // background.
        MainButton(
            modifier = Modifier
                .testTagAsId("DeleteFavoriteScreenButtonCancel")
                .padding(top = LocalAppTheme.spacing.paddingL, bottom = LocalAppTheme.spacing.padding2XL),
            text = stringResource(id = R.string.mfs_cancel),
            type = MainButtonType.Secondary,
            onClick = { onAction.invoke(DeleteFavoriteAction.OnCancelButtonClicked) },
        )
    }
}

/**
 * The preview wraps the screen in the app theme because the screen reads LocalAppTheme values, and
 * the empty onAction does nothing on tap.
 */
@Preview
@Composable
private fun DeleteFavoriteScreenPreview() {
    Tele2AppTheme {
        DeleteFavoriteScreen(onAction = {})
    }
}
