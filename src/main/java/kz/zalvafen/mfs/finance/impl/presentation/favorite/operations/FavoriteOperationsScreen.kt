/*
 * Draws an action menu for one saved favorite. A header row shows its title, subtitle and image,
 * followed by rename and delete rows and a secondary cancel button. The screen keeps no state of
 * its own: it reads everything from FavoriteOperationsUiState. Each tap is reported by invoking
 * onAction with the matching FavoriteOperationsAction object as receiver, so the caller decides
 * what each choice does.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.operations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.data.DataWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Because onAction has FavoriteOperationsAction as its receiver, a caller can branch on this
 * inside the lambda, and each click handler below calls it as SomeAction.onAction().
 */
@Composable
fun FavoriteOperationsScreen(
    uiState: FavoriteOperationsUiState,
    onAction: FavoriteOperationsAction.() -> Unit,
) {
    // Only the top two corners are rounded, by the theme's sizeXS; the bottom corners stay square.
    Column(
        modifier = Modifier
            .testTagAsId("FavoriteOperationsScreenColumn")
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(
                    topStart = LocalAppTheme.sizing.sizeXS,
                    topEnd = LocalAppTheme.sizing.sizeXS,
                ),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A fixed 8dp gap sits above the header row and does not follow theme spacing.
        Spacer(modifier = Modifier.height(8.dp))
        // The title and subtitle are each capped at one line with an ellipsis, so long text is cut
        // rather than wrapped. The whole row is clickable and emits OnFavoriteClicked. The image
        // is loaded asynchronously through Coil from imageLink, and the remembered painter reloads
        // when the link changes.
        RightIconWrapper(
            item = DataContentItem(
                title = DataContentDefaults.TextItem(
                    uiState.title,
                    TextOverflow.Ellipsis,
                    1
                ),
                subTitle = DataContentDefaults.TextItem(
                    uiState.subTitle,
                    TextOverflow.Ellipsis,
                    1
                ),
            ),
            modifier = Modifier
                .testTagAsId("FavoriteOperationsScreenRightIconWrapper")
                .clickableRipple { FavoriteOperationsAction.OnFavoriteClicked.onAction() },
            startContent = {
                it.Image(
                    painter = rememberAsyncImagePainter(uiState.imageLink)
                )
            }
        )
        // The rename row takes its label from resources and emits OnRenameFavoriteClicked.
        DataWidget(
            item = DataContentItem(
                title = stringResource(R.string.mfs_rename)
            ),
            startContent = ComposableSingletons.editIcon,
            modifier = Modifier
                .testTagAsId("FavoriteOperationsScreenDataWidgetRename")
                .clickableRipple { FavoriteOperationsAction.OnRenameFavoriteClicked.onAction() }
        )
        // This row differs from the rename row only in its action and its text style. That style
        // is medium regular recoloured with colorBorderNegative.
        DataWidget(
            item = DataContentItem(
                title = stringResource(R.string.mfs_delete)
            ),
            startContent = ComposableSingletons.deleteIcon,
            modifier = Modifier
                .testTagAsId("FavoriteOperationsScreenDataWidgetDelete")
                .clickableRipple { FavoriteOperationsAction.OnDeleteFavoriteClicked.onAction() },
            style = LocalAppTheme.typographies.mediumRegular.copy(
                color = LocalAppTheme.colors.colorBorderNegative
            ),
        )
        // Cancel is a full button rather than a row, inset by the theme's paddingL horizontally
        // and padding2XL vertically.
        MainButton(
            text = stringResource(R.string.mfs_cancel),
            onClick = { FavoriteOperationsAction.OnCancelButtonClicked.onAction() },
            type = MainButtonType.Secondary,
            modifier = Modifier
                .testTagAsId("FavoriteOperationsScreenMainButton")
                .padding(
                    horizontal = LocalAppTheme.spacing.paddingL,
                    vertical = LocalAppTheme.spacing.padding2XL,
                )
        )
    }
}

/**
 * The preview fills only the title and subtitle, leaves imageLink at its default, and ignores
 * every action.
 */
@Preview
@Composable
private fun FavoriteOperationsScreenPreview() {
    Tele2AppTheme {
        FavoriteOperationsScreen(
            uiState = FavoriteOperationsUiState(
                title = "MegaFon",
                subTitle = "Jane Doe",
            ),
            onAction = {}
        )
    }
}
