package kz.talrevia.resource.transfer.impl.presentation.screen.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.talrevia.resource.transfer.impl.domain.model.success.CancelInfo
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ResourceTransferBottomBarDvo
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.content.DataContent
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.model.button.ButtonDvo

/**
 * The price row appears only when priceText is non-null, and buttons follow in list order; an
 * empty list leaves just the padded area.
 */
@Composable
private fun ResourceTransferMainBottomBar(
    dvo: ResourceTransferBottomBarDvo,
    manager: FocusManager,
    function: (ResourceTransferMainAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The horizontal padding set here applies to both the price text and the buttons.
    Column(
        modifier = modifier
            .testTagAsId("ResourceTransferMainBottomBar")
            .fillMaxWidth()
            .background(LocalAppThemeV3.current.color.backgroundBaseConstant)
            .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Price
        dvo.priceText?.let { text ->
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("BottomBarPriceText"),
                text = text,
                color = LocalAppThemeV3.current.color.textBaseTertiary,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.current.typography.bodyRegularMedium,
            )
        }

        // Buttons
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = LocalAppThemeV3.current.spacing.brandSpace400),
            verticalArrangement = Arrangement.spacedBy(
                space = LocalAppThemeV3.current.spacing.brandSpace200,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // Focus is cleared before the action is dispatched, so any focused input gives up
            // focus before the screen reacts. Each test tag carries the button's action, which
            // keeps tags distinct when several buttons are shown.
            dvo.buttons.forEach { button ->
                MainButton(
                    modifier = Modifier.testTagAsId("BottomBarButton+${button.action}"),
                    title = button.title,
                    type = button.type,
                    onClick = {
                        manager.clearFocus()
                        function(ResourceTransferMainAction.OnBottomBarButtonClick(button.action))
                    },
                )
            }
        }
    }
}

/**
 * The str value is appended to every button title, so title "Cancel" with str "0:30" reads "Cancel
 * (0:30)". While isLoading is true, clicks are dropped here as well as the button showing its
 * loading state.
 */
@Composable
private fun CancelInfoTimer(
    info: CancelInfo,
    str: String,
    onEvent: (CancelInfo.Button) -> Unit,
    isLoading: Boolean
) {
    CancelInfoCard {
        // Content
        DataContent(
            modifier = Modifier
                .testTagAsId("CancelInfoTimerText"),
            title = info.title,
            subtitle = info.subtitle,
        )
        Spacer(modifier = Modifier.height(10.dp))

        // Buttons, ignoring clicks while loading
        info.buttons.forEach { button ->
            MainButton(
                modifier = Modifier
                    .testTagAsId("CancelInfoTimerButton_${button.action}"),
                title = "${button.title} ($str)",
                type = MainButtonType.Secondary,
                onClick = { if (!isLoading) onEvent(button) },
                isLoading = isLoading,
            )
        }
    }
}
