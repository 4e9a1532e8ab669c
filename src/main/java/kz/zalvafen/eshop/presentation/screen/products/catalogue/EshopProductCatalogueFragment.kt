package kz.zalvafen.eshop.presentation.screen.products.catalogue

/**
 * This key is public, so every user must share the exact text. Changing it breaks the pairing.
 */
const val DEVICE_CATALOG_NAVIGATION_KEY = "EshopProductCatalogueFragmentKey"
