package kz.zalvafen.delivery.impl.presentation.screen.select

/**
 * File-private, so only code in this file can use this limit.
 */
private const val FLOOR_LENGTH: Int = 5
