/*
 * Gives HomeScreenPreview a game center widget that draws nothing for any GoamaMainBanner and
 * never calls onRetry or onTournamentClick. Unlike the other providers, it overrides a named
 * MainGameCenterWidget method rather than invoke.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.gamecenter.api.domain.model.GoamaMainBanner
import kz.zalvafen.gamecenter.api.presentation.widget.MainGameCenterWidgetProvider

object PreviewMainGameCenterWidgetProvider : MainGameCenterWidgetProvider {
    @Composable
    override fun MainGameCenterWidget(
        banner: GoamaMainBanner,
        onRetry: () -> Unit,
        onTournamentClick: (GoamaMainBanner.Tournament) -> Unit,
        modifier: Modifier,
    ) = Unit
}
