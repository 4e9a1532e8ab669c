/*
 * Sets the QR code's width and height in dp, which QrCodeGenerator converts to pixels.
 */
package kz.zalvafen.mfs.finance.impl.presentation.qr

internal const val QR_WIDTH = 232

internal const val QR_HEIGHT = 232
