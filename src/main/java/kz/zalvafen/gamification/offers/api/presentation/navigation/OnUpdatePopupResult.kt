/*
 * Declares a constant key string and an empty singleton object.
 */
package kz.zalvafen.gamification.offers.api.presentation.navigation

const val UPDATE_POPUP_RESULT_KEY = "UPDATE_POPUP_RESULT_KEY"

object OnUpdatePopupResult
