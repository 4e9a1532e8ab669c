/*
 * Holds the shared argument key for the router entrance MSISDN.
 */
package kz.zalvafen.fmc.router.api.presentation.navigation

const val NAVIGATION_KEY_ROUTER_ENTRANCE_MSISDN = "NAVIGATION_KEY_ROUTER_ENTRANCE_MSISDN"
