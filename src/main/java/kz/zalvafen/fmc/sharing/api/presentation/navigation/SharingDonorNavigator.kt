/*
 * Declares a single string constant that other code can use as a navigation key.
 */
package kz.zalvafen.fmc.sharing.api.presentation.navigation

const val NAVIGATION_KEY_SHARING_DONOR = "SharingDonorDetailsFragment"
