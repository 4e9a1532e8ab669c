/*
 * Shared time constants and format patterns for the timer helpers. FORMAT renders HH:MM:SS and
 * FORMAT_MINUTES_SECONDS renders MM:SS.
 */
@file:JvmName("TimerFormatterKt")

package kz.zalvafen.gamification.quiz.impl.presentation.utils

const val LAST_HOUR_OF_DAY = 23

const val LAST_MINUTE_OF_HOUR = 59

const val MILLIS_IN_SECOND = 1000L

const val ONE_MINUTE_IN_SECONDS = 60

const val FORMAT = "%02d:%02d:%02d"

const val FORMAT_MINUTES_SECONDS = "%02d:%02d"
