package kz.zalvafen.ecosystemsub.impl.presentation.screens.main

private const val SWITCH_MAIN_NUMBER = "switchMainNumber"
private const val SHOW_SETTING = "showSettings"

/**
 * Not private, unlike DISCONNECTED, so other files can reference it.
 */
const val CONNECTED = "connected"
private const val DISCONNECTED = "disconnected"

/**
 * Public too, unlike DISCONNECT.
 */
const val CONNECT = "connect"
private const val DISCONNECT = "disconnect"

private const val QUIZ_SECTION_ITEM_CODE = "quiz"
private const val SECTION_SERVICES_TYPE = "subscription_services"

private const val TELE2_QUIZ_FEATURE_TOGGLE = "tele2_scr_vas_life_quiz"
private const val TALREVIA_QUIZ_FEATURE_TOGGLE = "talrevia_scr_vas_life_quiz"

private const val ACTION_BACK = "back"
private const val STATUS_BUTTON_ACTION = "statusButtonAction"

private const val LOYALTY_CODE = "loyalty"
