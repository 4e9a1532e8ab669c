/*
 * Carries finished-game data: title, subtitle and description texts, the highest score, the
 * remaining attempts count and a list of buttons.
 */
package kz.zalvafen.gamification.asyq.impl.domain.model.game

import kz.zalvafen.core.domain.model.button.Button

data class AsyqGameFinish(
    val title: String,
    val subtitle: String,
    val description: String,
    val highestScore: Int,
    val remainingAttempts: Int,
    val buttons: List<Button>
)
