/*
 * Carries the text, counts and buttons a game-over screen shows, with scores and titles already
 * formatted as strings.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.model.scene

import kz.zalvafen.core.domain.model.button.Button

data class AsyqGameOverDvo(
    val scoreTitle: String,
    val achievementTitle: String,
    val attemptsTitle: String,
    val remainingAttempts: Int,
    val achievement: String,
    val currentScore: String,
    val areNoAttempts: Boolean,
    val buttons: List<Button>,
)
