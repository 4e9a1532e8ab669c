/*
 * Turns a game failure into an LCE status screen. Running out of attempts gets its own message and
 * button, and other errors use the shared default mapping.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.ext

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource

import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.lce.getLCEStateStatus
import kz.zalvafen.gamification.asyq.impl.R
import kz.zalvafen.gamification.asyq.impl.domain.exception.AllAttemptsAreSpentException

@Composable
fun Throwable.getErrorInfoForGame(allowedNumberPlayAttempts: Int) = when (this) {
    is AllAttemptsAreSpentException -> LCEState.Status(
        ResourceText.Res(R.string.flappy_game_waiting_for_you),
        ResourceText.String(
            pluralStringResource(R.plurals.flappy_game_maximum_number_played, allowedNumberPlayAttempts, allowedNumberPlayAttempts),
        ),
        null,
        immutableListOf(
            LCEState.Status.Button(text = ResourceText.Res(R.string.flappy_game_error_action)),
        ),
    )

    else -> getLCEStateStatus()
}
