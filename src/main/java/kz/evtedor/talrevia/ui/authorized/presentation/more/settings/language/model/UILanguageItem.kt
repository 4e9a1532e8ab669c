/*
 * One language row: title string resource, selection flag and code.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.language.model

class UILanguageItem(
    val titleTextId: Int,
    val isActive: Boolean,
    val langCode: String,
)
