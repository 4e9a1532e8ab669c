/*
 * Declares private file-level string keys and an item index for the MNP main fragment.
 */
package kz.zalvafen.eshop.presentation.screen.mnp.main

private const val IS_STATE_ORDER_DETAILS_KEY = "MnpMainFragmentKey"
private const val MNP_MAIN_NAVIGATION_KEY = "MnpMainFragmentNavigationKey"

private const val SECOND_ITEM = 1
