/*
 * Supplies prebuilt composable lambdas for the phone registration status screen: a success icon, a
 * loading indicator, an in-progress body and theme previews. The in-progress body centers a
 * ResultState with progress title and description strings and passes it the loading indicator
 * lambda. Each preview is split into a content lambda and a theme lambda that wraps it.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.status

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LoadingStateWidget
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.phone.registration.impl.R
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

// Composable lambdas shared by the status screen and its previews.
internal object `ComposableSingletons$StatusScreenKt` {
    /**
     * Draws the registration success drawable at XXLarge size with no background behind it.
     */
    internal val successIcon: @Composable () -> Unit = {
        IconWidget(
            painterResource(R.drawable.ic_phone_register_sucess),
            IconBackground.NoBackground(NoBackgroundIconSize.XXLarge)
        )
    }
    internal val loadingIndicator: @Composable () -> Unit = {
        LoadingStateWidget(size = 48.dp)
    }
    /**
     * Padding is applied after fillMaxSize, so the box fills the available space and then insets
     * its content by the padding the caller passes in.
     */
    internal val inProgressContent: @Composable (PaddingValues) -> Unit = { padding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentAlignment = Alignment.Center
        ) {
            // The test tag is a fixed string; renaming it changes what any lookup by that tag
            // finds.
            ResultState(
                stringResource(R.string.phone_register_status_progress_title),
                stringResource(R.string.phone_register_status_progress_description),
                Modifier.testTagAsId("StatusScreenLoadingResultState"),
                loadingIndicator
            )
        }
    }
    /**
     * Passes LCEState.Content and a no-op callback, so the preview shows the loaded screen and
     * nothing happens on interaction.
     */
    internal val tele2PreviewContent: @Composable () -> Unit = {
        StatusScreen(StatusUiState(LCEState.Content), {})
    }
    internal val tele2Preview: @Composable () -> Unit = {
        Tele2AppTheme(tele2PreviewContent)
    }
    /**
     * Relies on StatusUiState defaults rather than an explicit state, unlike the Tele2 preview.
     */
    internal val talreviaPreviewContent: @Composable () -> Unit = {
        StatusScreen(StatusUiState(), {})
    }
    /**
     * Preview of a default-constructed state under the Talrevia theme.
     */
    internal val talreviaPreview: @Composable () -> Unit = {
        TalreviaAppTheme(talreviaPreviewContent)
    }
}
