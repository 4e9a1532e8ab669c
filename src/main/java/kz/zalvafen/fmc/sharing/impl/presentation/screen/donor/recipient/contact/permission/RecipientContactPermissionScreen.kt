/*
 * Draws a stateless Compose screen asking for access to contacts, showing the icon, title,
 * description and one primary button from the UI state. Every user input goes out through
 * onAction: the system back press and the button click each become one action, and
 * RecipientContactPermissionViewModel maps those actions to effects. Nothing is remembered here
 * except the image painter, so the screen can be redrawn from any state value.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.contact.permission

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Suppress("MagicNumber")
@Composable
internal fun ContactPermissionScreen(
    uiState: RecipientContactPermissionUiState,
    onAction: (RecipientContactPermissionAction) -> Unit,
) {
    // While this composable is in composition, system back is intercepted and does not run the
    // default back navigation. Instead it is reported as OnBackPressed, which the view model turns
    // into a Dismiss effect.
    BackHandler {
        onAction.invoke(
            RecipientContactPermissionAction.OnBackPressed
        )
    }
    // Only the top corners are rounded. The background modifier comes before the padding, so the
    // colored shape also fills the horizontal padding area.
    Column(
        modifier = Modifier
            .testTagAsId("ContactPermissionScreen")
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.spacing.brandSpace300,
                    topEnd = LocalAppThemeV3.spacing.brandSpace300
                )
            )
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top gap is two brandSize500 sizing tokens added together, not a single spacing
        // token.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.sizing.brandSize500 + LocalAppThemeV3.sizing.brandSize500))
        IconWidget(
            painter = rememberAsyncImagePainter(model = uiState.iconUrl),
            background = IconBackground.NoBackground(NoBackgroundIconSize.XMedium),
            modifier = Modifier.testTagAsId("ContactPermissionScreenIcon")
        )
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
        // This horizontal padding adds to the Column's own brandSpace400 padding, so the title is
        // inset by twice brandSpace400 on each side.
        Text(
            text = uiState.title,
            modifier = Modifier
                .testTagAsId("ContactPermissionScreenTitle")
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300
                ),
            color = LocalAppThemeV3.color.textBaseDefault,
            textAlign = TextAlign.Center,
            style = LocalAppThemeV3.typography.titleBrandMedium
        )
        // The description has no vertical padding of its own, so the only gap above it is the
        // title's bottom padding of brandSpace300.
        Text(
            text = uiState.description,
            modifier = Modifier
                .testTagAsId("ContactPermissionScreenDescription")
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                ),
            color = LocalAppThemeV3.color.textBaseSecondary,
            textAlign = TextAlign.Center,
            style = LocalAppThemeV3.typography.bodyRegularLarge
        )
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace600))
        // The gap above the button is the brandSpace600 spacer plus this top padding of
        // brandSpace400.
        MainButton(
            text = uiState.buttonText,
            modifier = Modifier
                .testTagAsId("ContactPermissionScreenButton")
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace200,
                ),
            type = MainButtonType.Primary,
            onClick = {
                onAction.invoke(
                    RecipientContactPermissionAction.OnButtonClick
                )
            }
        )
    }
}

/**
 * The screen reads all of its colors, spacing, sizing and typography from LocalAppThemeV3, so the
 * preview wraps it in TalreviaAppThemeV3 to supply those values. The preview passes an empty
 * action handler, so its back press and button do nothing.
 */
@Preview
@Composable
private fun ContactPermissionScreenPreview() {
    TalreviaAppThemeV3 {
        ContactPermissionScreen(
            uiState = RecipientContactPermissionUiState(
                title = "Доступ к контактам",
                description = "Для правильной работы приложения Sample App нужен доступ к списку ваших контактов.",
                buttonText = "Разрешить альт",
                iconUrl = ""
            ),
            onAction = {},
        )
    }
}
