package kz.zalvafen.scoring.impl.presentation.screen.payment

/**
 * Kept as separate constants so the two device scoring kinds are told apart.
 */
private const val DEVICE_SCORING = "scoring_device"
private const val PREORDER_SCORING_DEVICE = "preorder_scoring_device"
