package kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2card

private const val CODE_ACCOUNT_BLOCKED = "S2C017"
private const val ACTION_SHOW_FINANCE = "showFinance"

/**
 * Float zero fee, the same type as balance.
 */
private const val ZERO_FEE = 0F
