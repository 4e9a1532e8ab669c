package kz.talrevia.qazyna.impl.presentation.screen.main

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.talrevia.qazyna.impl.domain.exception.NotAvailableInRoamingException
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LoadingStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.lce.StatusStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.getLCEStateStatus
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
private fun MainErrorWidget(
    statusState: LCEState,
    onAction: (MainAction) -> Unit,
) {
    // Only the Error state draws anything; every other state returns before any UI is emitted.
    if (statusState !is LCEState.Error) return

    val content = getLCEStatus(lceState = statusState)

    // The tapped button is passed back whole, so the action handler tells buttons apart by their
    // key.
    StatusStateWidget(
        content,
        { button ->
            onAction(MainAction.OnLCEButtonClicked(button))
        }
    )

}

@Composable
fun QazynaLoadingStateWidget(
    modifier: Modifier = Modifier,
) {
    // fillMaxSize is chained onto the caller's modifier, so the loader always fills its given
    // space.
    LoadingStateWidget(
        modifier.fillMaxSize(),
        40.dp,
        LocalAppThemeV3.color.coreTeleportColorGray6,
        3.dp,
    )
}

// Roaming errors carry their own texts and image; other errors use the common mapping.
fun getLCEStatus(lceState: LCEState.Error): LCEState.Status {
    // The roaming screen has one button, keyed "open_main_action"; that key reaches
    // OnLCEButtonClicked on tap.
    return when (val t = lceState.throwable) {
        is NotAvailableInRoamingException -> LCEState.Status(
            ResourceText.String(t.title),
            ResourceText.String(t.subtitle),
            ResourceImage.Url(t.imageUrl),
            immutableListOf(
                LCEState.Status.Button(
                    buttonName = ResourceText.String(t.buttonText),
                    buttonKey = "open_main_action"
                )
            )
        )
        else -> lceState.throwable.getLCEStateStatus()
    }
}

@Composable
@Preview(showSystemUi = true)
@Preview(showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun MainScreenPreview() {
    TalreviaAppThemeV3 {
        // Shown with a default MainUiState and a no-op handler, in light and night mode.
        MainScreen(MainUiState(), {})
    }
}
