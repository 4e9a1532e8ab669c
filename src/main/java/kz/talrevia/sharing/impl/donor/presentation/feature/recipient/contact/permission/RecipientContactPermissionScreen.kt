/*
 * Draws a full-width panel with rounded top corners that shows a remotely loaded icon, a centred
 * title, a description and one primary button, all taken from RecipientContactPermissionUiState.
 * The screen keeps no state of its own. It reads every value from uiState and reports user input
 * only through onAction. Pressing system back sends OnBackPressed, and tapping the button sends
 * OnButtonClick.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.contact.permission

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
internal fun ContactPermissionScreen(
    uiState: RecipientContactPermissionUiState,
    onAction: (RecipientContactPermissionAction) -> Unit,
) {
    // remember keyed on onAction returns the same lambda across recompositions while onAction
    // stays the same instance, so BackHandler is handed a stable callback; passing a new onAction
    // creates a new lambda.
    val onBackClick = remember(onAction) {
        { onAction(RecipientContactPermissionAction.OnBackPressed) }
    }
    // While this composable is in composition, system back is intercepted and turned into an
    // OnBackPressed action instead of default back navigation.
    BackHandler(onBack = onBackClick)

    // The background is applied before the horizontal padding, so the fill colour spans the full
    // width, including the padded edges.
    Column(
        modifier = Modifier
            .testTagAsId("ContactPermissionScreen")
            .fillMaxWidth()
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            )
            .padding(horizontal = LocalAppTheme.spacing.paddingL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.size(LocalAppTheme.sizing.sizeXL))

        IconWidget(
            modifier = Modifier.testTagAsId("ContactPermissionScreenIcon"),
            iconPainter = rememberAsyncImagePainter(uiState.iconUrl),
            iconBackground = IconBackground.NoBackground(
                iconSize = NoBackgroundIconSize.XXLarge,
            ),
        )

        Spacer(Modifier.height(LocalAppTheme.spacing.marginL))

        Text(
            modifier = Modifier
                .testTagAsId("ContactPermissionScreenTitle")
                .padding(LocalAppTheme.spacing.paddingL, LocalAppTheme.spacing.paddingM),
            text = uiState.title,
            style = LocalAppTheme.typographies.brandH2,
            textAlign = TextAlign.Center,
            color = LocalAppTheme.colors.colorText,
        )

        Text(
            text = uiState.description,
            modifier = Modifier
                .testTagAsId("ContactPermissionScreenDescription")
                .padding(horizontal = LocalAppTheme.spacing.paddingL),
            style = LocalAppTheme.typographies.mediumRegular,
            textAlign = TextAlign.Center,
            color = LocalAppTheme.colors.colorTextSecondary,
        )

        Spacer(Modifier.height(LocalAppTheme.sizing.sizeM))

        // Keyed on onAction like the back callback, so MainButton receives the same lambda until
        // onAction changes.
        val onAllowAccessClick = remember(onAction) {
            { onAction(RecipientContactPermissionAction.OnButtonClick) }
        }

        // This button only reports the click as OnButtonClick and performs no work itself.
        MainButton(
            modifier = Modifier
                .testTagAsId("ContactPermissionScreenButton")
                .padding(vertical = LocalAppTheme.spacing.paddingM),
            text = uiState.buttonText,
            onClick = onAllowAccessClick,
            mainButtonType = MainButtonType.Primary,
        )
    }
}

@Preview
@Composable
private fun ContactPermissionScreenPreview() {
    AppTheme {
    }
}
