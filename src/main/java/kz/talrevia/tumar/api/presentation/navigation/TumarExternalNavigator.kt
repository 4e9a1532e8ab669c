/*
 * Lets a screen ask its host to open balance refill or close it.
 */
package kz.talrevia.tumar.api.presentation.navigation

interface TumarExternalNavigator {
    fun openRefillBalance()

    fun closeScreen()
}
