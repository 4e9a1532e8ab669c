/*
 * Holds the key under which the detailing screen observes calendar results.
 */
@file:JvmName("DetailingFragmentKt")

package kz.zalvafen.detailing.impl.presentation.screen.details

const val DETAILING_CALENDAR_RESULT_KEY = "detailing_calendar_result_key"
