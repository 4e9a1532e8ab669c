/*
 * Holds the result key the splash fragment observes before sending OnSkipUpdate.
 */
package kz.zalvafen.nbm.splash.impl.presentation.screen.root

const val UPDATE_RESULT_KEY: String = "update_result_key_SplashFragment"
