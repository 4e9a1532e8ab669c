/*
 * Lists the actions the splash screen can send: lifecycle events, a chosen language, skipping an
 * update, animation end and shortcut clicks.
 */
package kz.zalvafen.nbm.splash.impl.presentation.screen.root

import kz.zalvafen.core.domain.model.Language

sealed interface SplashAction {
  data class OnLanguageClicked(val language: Language) : SplashAction
  data object OnResume : SplashAction
  data object OnSkipUpdate : SplashAction
  data object OnAnimationFinished : SplashAction
  class OnShortcutClicked(val value: String) : SplashAction
  class OnCreate(val isGmsAvailable: Boolean) : SplashAction
}
