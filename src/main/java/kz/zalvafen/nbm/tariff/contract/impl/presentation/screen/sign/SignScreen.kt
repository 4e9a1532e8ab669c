/*
 * Draws the sign screen from a SignUiState and keeps no state of its own. Every user interaction
 * goes out through onAction as a SignAction. The LCE widget renders uiState.lceState, and its
 * button sends OnRefreshClick. System back sends OnBackClick. The first primary button and the
 * first secondary button from the state become a group at the bottom of the screen. The previews
 * render the default state in light and dark mode.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.sign

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
fun SignScreen(
    uiState: SignUiState,
    onAction: (SignAction) -> Unit
) {
    // Intercepts system back while this screen is composed, so the caller decides through
    // OnBackClick what back does.
    BackHandler {
        onAction(SignAction.OnBackClick)
    }

    Scaffold(
        modifier = Modifier.testTagAsId("SignScreenScaffold"),
        topBar = {}
    ) { scaffoldPadding ->
        Box(
            modifier = Modifier
                .padding(scaffoldPadding)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The content lambda is empty, so only lceState drives this widget. The button group
            // declared later in the same Box is drawn on top of it.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = { onAction(SignAction.OnRefreshClick) },
            ) {}

            // Only the first PRIMARY button is used and any others are ignored. If there is none,
            // null goes to GroupButton. The chosen Button itself travels in OnButtonClick.
            val primary = uiState.buttons.firstOrNull { it.type == Button.Type.PRIMARY }
                ?.let {
                    GroupButtonItem(
                        text = it.title,
                        onClick = { onAction(SignAction.OnButtonClick(it)) }
                    )
                }

            // The same selection is applied to the first SECONDARY button.
            val secondary = uiState.buttons.firstOrNull { it.type == Button.Type.SECONDARY }
                ?.let {
                    GroupButtonItem(
                        text = it.title,
                        onClick = { onAction(SignAction.OnButtonClick(it)) }
                    )
                }

            // Aligned to the bottom of the padded, full-size Box.
            GroupButton(
                primaryButton = primary,
                secondaryButton = secondary,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .testTagAsId("SignScreenGroupButton")
            )
        }
    }
}

/**
 * The default SignUiState is LCEState.Loading with no buttons, so both previews show that state.
 */
@Preview(
    uiMode = UI_MODE_NIGHT_NO,
    device = Devices.PIXEL_3
)
@Preview(
    uiMode = UI_MODE_NIGHT_YES,
    device = Devices.PIXEL_3
)
@Composable
private fun SignScreenPreview() {
    TalreviaAppThemeV3 {
        SignScreen(
            uiState = SignUiState(),
            onAction = {}
        )
    }
}
