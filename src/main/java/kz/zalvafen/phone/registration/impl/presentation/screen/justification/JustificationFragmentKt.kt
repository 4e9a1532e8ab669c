/*
 * Key shared by the selection dialog and this screen for passing results.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.justification

const val SELECT_JUSTIFICATIONS_NAVIGATION_KEY = "SELECT_JUSTIFICATIONS_NAVIGATION_KEY"
