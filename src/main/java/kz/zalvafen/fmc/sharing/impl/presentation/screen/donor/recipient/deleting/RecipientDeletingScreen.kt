/*
 * Renders a confirmation panel for deleting a recipient: an optional remote icon, a title, a
 * description, a stack of tip badges, and a delete/cancel button pair. The screen keeps no state
 * of its own. Everything it shows comes from RecipientDeletingUiState, and the system back press
 * and both button clicks are reported only as RecipientDeletingAction values passed to onAction.
 * The caller must therefore update uiState, for example by setting isDeleteButtonLoading, and
 * decide what each action does.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.deleting

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.fmc.sharing.api.domain.model.Tip
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * All spacing, colours and typography come from LocalAppThemeV3, so this function must be composed
 * inside a theme that provides it, as the preview does.
 */
@Composable
internal fun RecipientDeletingScreen(
    uiState: RecipientDeletingUiState,
    onAction: (RecipientDeletingAction) -> Unit
) {
    // While this screen is in composition, the system back press is captured and sent as
    // OnBackPressed, so the caller, not the default back dispatch, decides whether to close.
    BackHandler(onBack = { onAction(RecipientDeletingAction.OnBackPressed) })
    // Only the top two corners are rounded, by brandSpace300, so the panel's lower edge stays
    // square.
    Column(
        modifier = Modifier
            .testTagAsId("RecipientDeletingScreen")
            .background(
                color = LocalAppThemeV3.current.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.current.spacing.brandSpace300,
                    topEnd = LocalAppThemeV3.current.spacing.brandSpace300,
                )
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(LocalAppThemeV3.current.spacing.brandSpace400))
        // An empty iconUrl drops both the icon and its trailing spacer, so the title then sits one
        // brandSpace400 gap below the top instead of two.
        if (uiState.iconUrl.isNotEmpty()) {
            // rememberAsyncImagePainter loads the URL asynchronously through Coil, so the icon
            // area can render before the image arrives.
            IconWidget(
                painter = rememberAsyncImagePainter(model = uiState.iconUrl),
                background = IconBackground.NoBackground(NoBackgroundIconSize.XMedium),
                modifier = Modifier.testTagAsId("RecipientDeletingScreenIcon")
            )
            Spacer(modifier = Modifier.height(LocalAppThemeV3.current.spacing.brandSpace400))
        }
        // The vertical padding of brandSpace300 on both sides of the title is what separates it
        // from the description, which carries only horizontal padding.
        Text(
            modifier = Modifier
                .testTagAsId("RecipientDeletingScreenTitle")
                .fillMaxWidth()
                .padding(
                    horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.current.spacing.brandSpace300
                ),
            text = uiState.title,
            style = LocalAppThemeV3.current.typography.titleBrandMedium,
            color = LocalAppThemeV3.current.color.textBaseDefault,
            textAlign = TextAlign.Start
        )
        // Tertiary text colour and the body style set the description apart from the title
        // visually.
        Text(
            modifier = Modifier
                .testTagAsId("RecipientDeletingScreenDescription")
                .fillMaxWidth()
                .padding(
                    horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
                ),
            text = uiState.description,
            style = LocalAppThemeV3.current.typography.bodyRegularMedium,
            color = LocalAppThemeV3.current.color.textBaseTertiary,
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.height(LocalAppThemeV3.current.spacing.brandSpace400))
        // One badge is drawn per tip in list order, and each adds brandSpace100 of top padding so
        // stacked badges do not touch. Every badge carries the same test tag, so a UI test finds
        // one node per tip. With an empty list no badges appear, and the spacers before and after
        // this loop sit directly together, giving brandSpace400 plus brandSpace200 of space.
        uiState.tips.forEach { tip ->
            BadgeWidget(
                modifier = Modifier
                    .testTagAsId("RecipientDeletionScreenTip")
                    .fillMaxWidth()
                    .padding(
                        start = LocalAppThemeV3.current.spacing.brandSpace400,
                        end = LocalAppThemeV3.current.spacing.brandSpace400,
                        top = LocalAppThemeV3.current.spacing.brandSpace100
                    ),
                text = tip.title,
                painter = rememberAsyncImagePainter(model = tip.iconUrl),
                horizontalArrangement = Arrangement.Start,
                type = BadgeType.getTypeOrDefault(tip.type),
                textAlign = TextAlign.Left
            )
        }
        // The smaller brandSpace200 gap keeps the buttons close to the last tip or to the
        // description.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.current.spacing.brandSpace200))
        // The delete item comes first and is the only one that receives the loading flag. The
        // cancel item is built without isLoading, so it keeps GroupButtonItem's default.
        GroupButton(
            GroupButtonItem(
                text = uiState.deleteButtonText,
                onClick = { onAction(RecipientDeletingAction.OnDeleteButtonClick) },
                isLoading = uiState.isDeleteButtonLoading
            ),
            GroupButtonItem(
                text = uiState.cancelButtonText,
                onClick = { onAction(RecipientDeletingAction.OnCancelButtonClick) }
            ),
            modifier = Modifier
                .testTagAsId("RecipientDeletingScreenGroupButton")
                .padding(bottom = LocalAppThemeV3.current.spacing.brandSpace200)
        )
    }
}

/**
 * The preview is wrapped in TalreviaAppThemeV3 so every LocalAppThemeV3 read resolves to a concrete
 * theme. It uses three identical tips to show badge stacking.
 */
@Composable
@Preview(showBackground = true)
private fun RecipientDeletingScreenPreview() {
    TalreviaAppThemeV3 {
        // Because onAction is a no-op lambda, taps and back presses in the preview have no effect,
        // and isDeleteButtonLoading set to false shows the delete button in its idle state.
        RecipientDeletingScreen(
            uiState = RecipientDeletingUiState(
                iconUrl = "https://iphones.ru/wp-content/iphones/2023/03/imessage_app_icon_2x-02.jpg",
                title = "Удаление ссылки",
                description = "Вы уверены, что хотите удалить ссылку на подключенную услугу?",
                deleteButtonText = "Удалить",
                cancelButtonText = "Отмена",
                tips = listOf(
                    Tip(
                        type = "FEATURE",
                        title = "Нет",
                        iconUrl = "https://iphones.ru/wp-content/iphones/2023/03/imessage_app_icon_2x-02.jpg",
                    ),
                    Tip(
                        type = "FEATURE",
                        title = "Нет",
                        iconUrl = "https://iphones.ru/wp-content/iphones/2023/03/imessage_app_icon_2x-02.jpg",
                    ),
                    Tip(
                        type = "FEATURE",
                        title = "Нет",
                        iconUrl = "https://iphones.ru/wp-content/iphones/2023/03/imessage_app_icon_2x-02.jpg",
                    )
                ),
                isDeleteButtonLoading = false
            ),
            onAction = {}
        )
    }
}
