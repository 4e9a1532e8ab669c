/*
 * Defines the string keys that link posted navigation results to their readers.
 */
@file:JvmName("CallLogsNavigatorKt")

package kz.zalvafen.calllogs.impl.presentation.navigator

const val RECORD_FILTER_NAVIGATION_RESULT = "RECORD_FILTER_NAVIGATION_RESULT"
const val TRANSCRIPTION_NAVIGATION_RESULT_KEY = "TRANSCRIPTION_NAVIGATION_RESULT_KEY"
