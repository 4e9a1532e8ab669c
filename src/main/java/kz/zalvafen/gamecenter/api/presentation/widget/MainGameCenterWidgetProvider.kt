/*
 * Abstracts a composable that renders a GoamaMainBanner, with separate callbacks for a tap on the
 * banner itself and on one of its tournaments.
 */
package kz.zalvafen.gamecenter.api.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.gamecenter.api.domain.model.GoamaMainBanner

interface MainGameCenterWidgetProvider {
    @Composable
    fun MainGameCenterWidget(
        banner: GoamaMainBanner,
        onMainClick: () -> Unit,
        onTournamentClick: (GoamaMainBanner.Tournament) -> Unit,
        modifier: Modifier,
    )
}
