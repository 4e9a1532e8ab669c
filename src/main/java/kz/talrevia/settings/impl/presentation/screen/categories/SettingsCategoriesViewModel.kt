package kz.talrevia.settings.impl.presentation.screen.categories

/**
 * Codes that identify settings entries; each value must stay unique.
 */
private const val CHANGE_LANGUAGE_CODE = "changeLanguage"
private const val PUSH_NOTIFICATIONS_CODE = "pushNotifications"
private const val BIOMETRIC_CODE = "biometric"
private const val ABOUT_APP_CODE = "aboutApp"
