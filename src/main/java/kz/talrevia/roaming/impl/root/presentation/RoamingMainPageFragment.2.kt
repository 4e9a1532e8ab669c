package kz.talrevia.roaming.impl.root.presentation

const val ROAMING_TOGGLE_CONNECT_ACTION = "connectService"
const val ROAMING_TOGGLE_DISCONNECT_ACTION = "disconnectService"

/**
 * The bundle key for the deep link; readers must use this exact key.
 */
private const val ARG_DEEPLINK = "ARG_DEEPLINK"
private const val APPS_FLYER_PARAM_DEEP_LINK_SUB1 = "deep_link_sub1"
