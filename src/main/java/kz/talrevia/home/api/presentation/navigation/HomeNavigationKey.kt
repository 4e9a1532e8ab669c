/*
 * String keys naming the home destination, a router binding result and a refresh.
 */
package kz.talrevia.home.api.presentation.navigation

const val HOME_NAVIGATION_KEY = "HomeFragment"
const val ROUTER_BINDING_RESULT_KEY = "ROUTER_BINDING_RESULT"
const val HOME_REFRESH_KEY = "HOME_REFRESH"
