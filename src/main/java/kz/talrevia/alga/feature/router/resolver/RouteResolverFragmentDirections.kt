/*
 * Builds the two argument-free navigation actions out of the resolver screen, each wrapping only
 * an action id; the private constructor allows no instances.
 */
package kz.talrevia.alga.feature.router.resolver

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.talrevia.alga.R

class RouteResolverFragmentDirections private constructor() {
    companion object {
        fun toConnectFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.toConnectFragment)
        }

        fun toAlgaDetailNavGraph(): NavDirections {
            return ActionOnlyNavDirections(R.id.toAlgaDetailNavGraph)
        }
    }
}
