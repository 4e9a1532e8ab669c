package kz.zalvafen.eshop.presentation.screen.products.details.controller

/** Debounce duration in milliseconds. */
private const val DEBOUNCE_MS = 500L

/** Max input length for the prepayment field. */
private const val MAX_PREPAYMENT_INPUT_LENGTH = 9
