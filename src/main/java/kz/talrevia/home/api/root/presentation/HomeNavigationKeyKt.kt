/*
 * Holds one public constant, the string "HomeFragment", named as the home navigation key.
 */
package kz.talrevia.home.api.root.presentation

const val HOME_NAVIGATION_KEY = "HomeFragment"
