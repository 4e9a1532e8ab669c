package kz.zalvafen.loyalty.events.impl.presentation.screen.status

/**
 * Its string value is the same as the constant's own name.
 */
private const val PROMOCODE_COPY = "PROMOCODE_COPY"
