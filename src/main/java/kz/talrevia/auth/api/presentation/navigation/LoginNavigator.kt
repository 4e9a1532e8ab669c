/*
 * Declares the string key used for login navigation as a shared constant.
 */
package kz.talrevia.auth.api.presentation.navigation

const val NAVIGATION_KEY_LOGIN = "NAVIGATION_KEY_LOGIN"
