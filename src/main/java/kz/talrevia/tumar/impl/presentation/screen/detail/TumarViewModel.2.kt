package kz.talrevia.tumar.impl.presentation.screen.detail

private const val NO_BALANCE_CODE = "noBalance"
private const val DISCONNECTION_CODE = "disconnection"
private const val CONNECTION_CODE = "connection"
