/*
 * Marks which settings row the user acted on; UISettingsData gives each plain and switch row one
 * of these.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model

enum class SettingsActionType {
    CHANGE_NOTIFICATION_EMAIL,
    CHANGE_PASSWORD,
    ADDITIONAL_PHONE_NUMBER,
    MY_DEVICES,
    CONTROL_NUMBERS,
    LOGIN_BY_FACE_ID,
    LOGIN_BY_FINGERPRINT,
    CHANGE_FAST_ACCESS_CODE,
    OFF_FAST_ACCESS_CODE,
    CREATE_FAST_ACCESS_CODE,
    LANGUAGE,
    CHANGE_PUSH_STATE
}
