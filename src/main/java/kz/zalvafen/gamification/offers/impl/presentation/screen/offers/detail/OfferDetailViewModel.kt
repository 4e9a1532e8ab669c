package kz.zalvafen.gamification.offers.impl.presentation.screen.offers.detail

private const val PROMOCODE_COPY_DELAY = 500L
/**
 * The trailing space makes joined text read "a/ b".
 */
private const val SLASH = "/ "
const val TYPE_DEEPLINK = "deeplink"
