package kz.zalvafen.fmc.router.impl.presentation.screen.wifi.key

/**
 * These constants are file-private, so only this file can use them.
 */
private const val NAVIGATION_KEY_SHARING_DONOR = "SharingDonorDetailsFragment"
private const val WIFI_KEY_TYPE = "WIFI_KEY"
