package kz.talrevia.auth.impl.presentation.screen.login

/**
 * Copy these strings exactly; their prefixes differ in spelling and case.
 */
private const val LOGIN_TRANSITION_GO_TO_LOGIN_WIFI = "gotoLoginWiFi"

private const val LOGIN_TRANSITION_TO_SETUP_PASSWORD = "goToSetPassword"

private const val LOGIN_TRANSITION_TO_ENTER_OTP = "gotoLoginPage"
