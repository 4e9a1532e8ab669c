/*
 * Builds argument-free navigation directions to the home internet screen by its action id.
 */
package kz.zalvafen.fmc.home.internet.impl

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class HomeInternetNavGraphDirections private constructor() {
    companion object {
        fun toHomeInternetScreen(): NavDirections = ActionOnlyNavDirections(R.id.toHomeInternetScreen)
    }
}
