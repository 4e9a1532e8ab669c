/*
 * Draws the contact menu panel from a ContactMenuUiState and reports taps only as
 * ContactMenuAction values through onAction, so the caller owns every state change. The stop-list
 * entry switches its title, subtitle and icon on containsInStopList, and a secondary button sends
 * the cancel action. The preview functions build a default state for one operator type and pass a
 * no-op handler.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import kz.zalvafen.calllogs.impl.R
import kz.zalvafen.calllogs.impl.presentation.screen.call.menu.MenuWidget
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun ContactMenuScreen(
    uiState: ContactMenuUiState,
    onAction: (ContactMenuAction) -> Unit,
) {
    // Only the top corners are rounded. The background comes before the padding, so its colour
    // also fills the padded area.
    Column(
        modifier = Modifier
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.spacing.brandSpace300,
                    topEnd = LocalAppThemeV3.spacing.brandSpace300,
                )
            )
            .fillMaxWidth()
            .padding(top = LocalAppThemeV3.spacing.brandSpace400)
    ) {
        // The texts and the icon all branch on the same flag. When containsInStopList is true, the
        // entry shows the remove title, subtitle and icon; when it is false, it shows the add set.
        // The click sends the same action in both cases, so the handler must read the state to
        // know which one applies.
        MenuWidget(
            title = if (uiState.containsInStopList) stringResource(R.string.stop_list_remove_title) else stringResource(
                R.string.stop_list_add_title,
            ),
            onClick = { onAction.invoke(ContactMenuAction.OnStopListActionClicked) },
            iconPainter = if (uiState.containsInStopList) painterResource(R.drawable.ic_remove_stop_list) else painterResource(
                R.drawable.ic_add_stop_list,
            ),
            subtitle = if (uiState.containsInStopList) stringResource(R.string.stop_list_remove_subtitle) else stringResource(
                R.string.stop_list_add_subtitle,
            ),
            operatorType = uiState.operatorType,
        )


        // The cancel button does not depend on state, and its padding on all sides separates it
        // from the menu entry.
        MainButton(
            text = stringResource(R.string.stop_list_button),
            type = MainButtonType.Secondary,
            onClick = { onAction.invoke(ContactMenuAction.OnCancelClicked) },
            modifier = Modifier
                .testTagAsId("ContactMenuScreenMainButton")
                .padding(
                    all = LocalAppThemeV3.spacing.brandSpace400
                ),
        )

    }
}

@PreviewTele2
@Composable
private fun Tele2ContactMenuScreenPreview() {
    Tele2AppTheme {
        ContactMenuScreenPreview(
            type = OperatorType.Tele2
        )
    }
}

@PreviewTalrevia
@Composable
private fun TalreviaContactMenuScreenPreview() {
    Tele2AppTheme {
        ContactMenuScreenPreview(
            type = OperatorType.Talrevia
        )
    }
}

/**
 * The state keeps its defaults, so this preview shows the add-to-stop-list variant.
 */
@Composable
internal fun ContactMenuScreenPreview(type: OperatorType) {
    val state = ContactMenuUiState(operatorType = type)
    ContactMenuScreen(
        uiState = state,
        onAction = {},
    )
}
