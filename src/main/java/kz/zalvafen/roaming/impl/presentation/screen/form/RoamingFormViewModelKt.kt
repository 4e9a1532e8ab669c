/*
 * Holds the country code that the form view model treats like a blank one.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form

internal const val DEFAULT_COUNTRY_CODE = "KAZ"
