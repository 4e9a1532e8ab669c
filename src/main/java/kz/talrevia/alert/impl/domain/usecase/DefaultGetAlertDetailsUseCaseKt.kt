/*
 * Holds the toggle key that gates main alert loading.
 */
package kz.talrevia.alert.impl.domain.usecase

internal const val MAIN_ALERT_FEATURE_TOGGLE = "talrevia_main_alert"
