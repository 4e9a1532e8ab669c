package kz.zalvafen.core.ui.model

/**
 * Navigation result asking the offer screens to load their data again.
 */
data object OnUpdateOffersEvent
