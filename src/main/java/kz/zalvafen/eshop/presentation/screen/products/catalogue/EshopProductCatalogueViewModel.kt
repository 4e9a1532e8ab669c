package kz.zalvafen.eshop.presentation.screen.products.catalogue

private const val WEB = "WEB"
private const val PLATFORM = "platform"
private const val SCREEN = "screen"
private const val SCREEN_VALUE = "main_eshop"

private const val DEEPLINK = "DEEPLINK"
private const val SHOW_5G_SEARCH_QUERY = "5g"
