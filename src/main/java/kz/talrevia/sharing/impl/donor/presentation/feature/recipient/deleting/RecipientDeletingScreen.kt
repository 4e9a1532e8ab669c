/*
 * Draws the confirmation panel for deleting a recipient: an icon loaded from a URL, a title, a
 * description and a delete/cancel button pair, all read from RecipientDeletingUiState. The screen
 * keeps no state of its own. Every user intent, including system back, is sent as a
 * RecipientDeletingAction through onAction. The caller decides what happens and supplies a new
 * state, for example setting isDeleteButtonLoading while deletion runs.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.deleting

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Stateless. The whole layout is rebuilt from uiState on each recomposition, and every user intent
 * goes out through onAction.
 */
@Composable
internal fun RecipientDeletingScreen(
    uiState: RecipientDeletingUiState,
    onAction: (RecipientDeletingAction) -> Unit,
) {
    // While this composable is in composition, system back is reported as OnBackPressed instead of
    // the default back behaviour, so the caller must handle it to leave the screen.
    BackHandler {
        onAction(RecipientDeletingAction.OnBackPressed)
    }

    // Rounds only the top two corners, so the bottom edge stays square. The testTagAsId ids here
    // and below give UI tests stable handles on each element.
    Column(
        modifier = Modifier
            .testTagAsId("RecipientDeletingScreen")
            .fillMaxWidth()
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Leaves sizeXL of empty space, in both width and height, above the icon.
        Spacer(
            modifier = Modifier
                .size(LocalAppTheme.sizing.sizeXL)
        )

        // Coil loads iconUrl asynchronously, and the remembered painter keeps the image across
        // recompositions.
        IconWidget(
            modifier = Modifier
                .testTagAsId("RecipientDeletingScreenIcon"),
            painter = rememberAsyncImagePainter(
                model = uiState.iconUrl
            ),
            background = IconBackground.NoBackground(
                size = NoBackgroundIconSize.XXLarge
            )
        )

        Spacer(
            modifier = Modifier
                .height(height = LocalAppTheme.spacing.marginL)
        )

        // Only the title has vertical padding, so the gap between it and the description comes
        // from the title's bottom paddingM.
        Text(
            modifier = Modifier
                .testTagAsId("RecipientDeletingScreenTitle")
                .padding(
                    horizontal = LocalAppTheme.spacing.margin3XL,
                    vertical = LocalAppTheme.spacing.paddingM,
                ),
            text = uiState.title,
            color = LocalAppTheme.colors.colorText,
            textAlign = TextAlign.Center,
            style = LocalAppTheme.typographies.brandH2
        )

        Text(
            modifier = Modifier
                .testTagAsId("RecipientDeletingScreenDescription")
                .padding(
                    horizontal = LocalAppTheme.spacing.margin3XL,
                ),
            text = uiState.description,
            color = LocalAppTheme.colors.colorTextSecondary,
            textAlign = TextAlign.Center,
            style = LocalAppTheme.typographies.mediumRegular
        )

        Spacer(
            modifier = Modifier
                .height(height = LocalAppTheme.sizing.sizeM)
        )

        // Only the delete item receives the loading flag. The cancel item leaves isLoading at
        // GroupButtonItem's default.
        GroupButton(
            modifier = Modifier
                .testTagAsId("RecipientDeletingScreenGroupButton"),
            primaryGroupButtonItem = GroupButtonItem(
                text = uiState.deleteButtonText,
                onClick = { onAction(RecipientDeletingAction.OnDeleteButtonClick) },
                isLoading = uiState.isDeleteButtonLoading
            ),
            secondaryGroupButtonItem = GroupButtonItem(
                text = uiState.cancelButtonText,
                onClick = { onAction(RecipientDeletingAction.OnCancelButtonClick) }
            )
        )
    }
}

/**
 * Renders the screen inside AppTheme with sample Russian texts and a no-op onAction, so clicks in
 * the preview do nothing.
 */
@Preview
@Composable
private fun RecipientDeletingScreenPreview() {
    AppTheme {
        RecipientDeletingScreen(
            uiState = RecipientDeletingUiState(
                title = "Удалить получателя?",
                description = "Все количество, которое вы добавили в услугу, будет возвращено. \nЭто действие нельзя будет отменить.",
                deleteButtonText = "Удалить",
                cancelButtonText = "Не удалять",
                iconUrl = ""
            ),
            onAction = {}
        )
    }
}
