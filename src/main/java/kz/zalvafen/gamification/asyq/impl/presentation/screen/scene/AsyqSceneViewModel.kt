package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene

private const val MILLIS_IN_SECOND = 1000L
private const val SWITCH_STATE_DELAY: Long = 20
private const val STARTING_SPAWN_DELAY: Long = 1500
/**
 * Ten seconds: 1000 ms × 10 gives 10 000 ms between session checks.
 */
private const val SESSION_CHECK_INTERVAL: Long = MILLIS_IN_SECOND * 10
private const val MIN_DURATION_SECONDS = 1
