/*
 * Base for a feature's navigation that builds a nested graph identified by its route and start
 * destination. It gives subclasses helpers for navigating to that route. Subclasses decide in
 * openScreen whether an action belongs to them.
 */
package kz.zalvafen.core.ui.navigation.action

import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions

@Deprecated("Use DeeplinkNavigator")
abstract class NavigationNode(
    private val startDestination: String,
    private val route: String,
    private val navController: NavController
) {

    protected val launcherKey = "launcher"

    abstract fun openScreen(action: String, launcher: Parcelable? = null): Boolean

    /**
     * Builds a new graph on every call from the controller's navigator provider;
     * DefaultActionNavigator adds the result to the controller's graph.
     */
    fun getNavGraph(): NavGraph =
        NavGraphBuilder(
            navController.navigatorProvider,
            startDestination,
            route
        ).build()


    /**
     * Puts the launcher in a bundle under launcherKey, so the destination reads it back with that
     * same key.
     */
    protected fun NavController.navigateToRoute(launcher: Parcelable) {
        navigateToRoute(args = bundleOf(launcherKey to launcher))
    }

    /**
     * Looks up the destination by this node's route and navigates by its id; if the route is not
     * in the graph, nothing happens.
     */
    protected fun NavController.navigateToRoute(args: Bundle? = null, navOptions: NavOptions? = null) {
        findDestination(route)
            ?.let { this.navigate(resId = it.id, args, navOptions) }
    }


}
