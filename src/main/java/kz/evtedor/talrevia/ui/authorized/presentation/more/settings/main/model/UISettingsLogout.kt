/*
 * Declares a class with no properties, constructor parameters or methods.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model

class UISettingsLogout
