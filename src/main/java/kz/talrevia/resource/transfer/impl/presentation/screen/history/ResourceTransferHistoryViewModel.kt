package kz.talrevia.resource.transfer.impl.presentation.screen.history

/**
 * The unit is carried only by each name, not by the value.
 */
private const val ONE_MONTH: Long = 1

private const val SEVEN_DAYS: Long = 7
