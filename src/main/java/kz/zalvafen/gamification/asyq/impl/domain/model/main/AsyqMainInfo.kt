/*
 * Immutable main-info snapshot; data-class equality and copy cover all six fields, including the
 * nested button list.
 */
package kz.zalvafen.gamification.asyq.impl.domain.model.main

data class AsyqMainInfo(
    val isFirstTime: Boolean,
    val isSubscribed: Boolean,
    val attemptsQuantity: Int,
    val timerAttempts: Long,
    val season: String,
    val buttons: List<Button>
) {
    /**
     * Each button keeps its action type and action as plain strings.
     */
    data class Button(
        val title: String,
        val actionType: String,
        val action: String
    )
}
