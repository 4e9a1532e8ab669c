/*
 * Base type holding the action that a settings row triggers.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model

open class UIBaseSetting(
    val action: SettingsActionType
)
