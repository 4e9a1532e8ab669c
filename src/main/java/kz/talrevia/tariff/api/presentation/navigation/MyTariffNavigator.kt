/*
 * Declares one string constant whose value equals its own name.
 */
package kz.talrevia.tariff.api.presentation.navigation

const val NAVIGATION_KEY_MY_TARIFF = "NAVIGATION_KEY_MY_TARIFF"
