package kz.zalvafen.fmc.router.impl.presentation.screen.msisdn

/**
 * The longest phone value allowed, in characters.
 */
private const val PHONE_MAX_LENGTH = 10

private const val LOGIN_TRANSITION_GO_TO_LOGIN_PAGE = "gotoLoginPage"
private const val LOGIN_TRANSITION_GO_TO_LOGIN_WIFI = "gotoLoginWiFi"

private const val ADD_ROUTER_TYPE = "ADD_ROUTER"
