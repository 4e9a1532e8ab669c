/*
 * Pairs the destination a tab navigates to with the destination its back stack is popped to.
 */
package kz.evtedor.talrevia.utils.navigation

import androidx.annotation.IdRes

class NavigationGraph(@IdRes val startDestinationId: Int, @IdRes val popDestinationId: Int)
