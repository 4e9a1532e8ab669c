package kz.zalvafen.setup.sim.impl.presentation.screen.qr

/**
 * Height and width are equal, so the QR bitmap stays square.
 */
private const val QR_HEIGHT: Int = 140

private const val QR_WIDTH: Int = 140
