/*
 * Declares a 300 millisecond default time value that only this file can see.
 */
package kz.talrevia.roaming.impl.service.detail.presentation

private const val DEFAULT_TIME_MILLIS = 300L
