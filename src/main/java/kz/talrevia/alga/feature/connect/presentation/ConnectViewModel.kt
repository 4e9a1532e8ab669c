package kz.talrevia.alga.feature.connect.presentation

/**
 * Private to this file, so only code here can match this value.
 */
private const val BACKEND_ERROR_CODE_NOT_ENOUGH_BALANCE = "OS102"

private const val REPLENISH = "replenish"
