package kz.zalvafen.roaming.impl.presentation.screen.detail

/**
 * Action identifiers, kept as plain lowercase strings.
 */
private const val DISCONNECT = "disconnect"
private const val REPLENISH = "replenish"
private const val CONNECT = "connect"
private const val RECONNECT = "reconnect"
