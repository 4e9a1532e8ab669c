/*
 * Settings screen state; the language is null until resolved, or when unmatched.
 */
package kz.zalvafen.nbm.settings.impl.presentation.screen.settings

import kz.zalvafen.core.domain.model.Language

data class SettingsUiState(
    val currentLanguage: Language? = null
)
