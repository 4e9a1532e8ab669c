package kz.talrevia.alga.impl.presentation.screen.details

private const val NEED_ACTIVITY_RECOGNITION_ACCESS = "ALLOW_ACCESS"

private const val NEED_REPLENISH_TARIFF = "REPLENISH_TARIFF"
/**
 * A Long literal, so it can be passed where Long durations are expected without conversion.
 */
private const val STEP_SYNC_AWAIT_TIME = 50L
