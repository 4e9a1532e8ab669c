package kz.zalvafen.service.impl.presentation.model

/**
 * The primary button is first in the list and the secondary is second.
 */
private const val PRIMARY_BUTTON_INDEX = 0
private const val SECONDARY_BUTTON_INDEX = 1
