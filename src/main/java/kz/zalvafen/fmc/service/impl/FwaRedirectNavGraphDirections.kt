/*
 * Navigation directions with one argument-less action to the redirect screen; the class itself
 * cannot be instantiated.
 */
package kz.zalvafen.fmc.service.impl

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class FwaRedirectNavGraphDirections private constructor() {
	companion object {
		fun toRedirectScreen(): NavDirections = ActionOnlyNavDirections(R.id.toRedirectScreen)
	}
}
