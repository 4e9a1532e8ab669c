/*
 * File-private constants for the resend countdown: zero-padded hour and minute text formats, unit
 * sizes in seconds, the stop value and the step.
 */
package kz.zalvafen.otp.impl.presentation.screen.otp

private const val TIMER_FORMAT_HOURS = "%02d:%02d:%02d"

private const val TIMER_FORMAT_MINUTES = "%02d:%02d"

private const val ONE_HOUR_IN_SECONDS = 3600

private const val ONE_MINUTE_IN_SECONDS = 60

private const val COUNT_DOWN_STOP_VALUE = 0

private const val COUNT_DOWN_DELAY_IN_SECOND = 1

private const val BACKPRESSURE_DELAY_TIME = 100L
