package kz.zalvafen.core.ui.navigation

import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator

/**
 * Mirrors NavController's navigation overloads so callers never hold a controller themselves.
 * DefaultRouter may have no controller registered. In that case each Boolean method returns false,
 * the other methods do nothing, and MissingNavControllerException is logged. A false result
 * therefore does not distinguish a missing controller from a back stack that could not be popped.
 * Default arguments are declared only here, on popBackStack by route and navigate by route. Kotlin
 * overrides cannot redeclare them, so every implementation inherits these values.
 */
interface Router {

    /**
     * Attempts to pop the controller's back stack back to the destination with the given route.
     *
     * @param route route for the destination
     * @param inclusive whether the given destination should also be popped.
     * @param saveState whether the back stack and the state of all destinations between the
     * current destination and the given route should be saved for later restoration.
     */
    fun popBackStack(route: String, inclusive: Boolean, saveState: Boolean = false): Boolean

    /**
     * Clears the back stack state associated with the given route.
     *
     * @param route destination route to clear the back stack for
     */
    fun clearBackStack(route: String): Boolean

    /**
     * Clears the back stack state associated with the given destination id.
     *
     * @param destinationId destination id to clear the back stack for
     */
    fun clearBackStack(destinationId: Int): Boolean

    /**
     * Attempts to pop the controller's back stack back to a specific destination.
     *
     * @param destinationId The topmost destination to retain
     * @param inclusive Whether the given destination should also be popped.
     * @return true if the stack was popped at least once and the user has been navigated to
     *         another destination, false otherwise
     */
    fun popBackStack(@IdRes destinationId: Int, inclusive: Boolean): Boolean

    /**
     * Attempts to pop the controller's back stack back to a specific destination.
     *
     * @param destinationId The topmost destination to retain
     * @param inclusive     Whether the given destination should also be popped.
     * @param saveState     Whether the back stack and the state of all destinations between the
     *                      current destination and the given destinationId should be saved for later
     *                      restoration.
     * @return true if the stack was popped at least once and the user has been navigated to
     * another destination, false otherwise
     */
    fun popBackStack(
        @IdRes destinationId: Int,
        inclusive: Boolean,
        saveState: Boolean
    ): Boolean

    /**
     * Attempts to pop the controller's back stack. Analogous to when the user presses
     * the system Back button when the associated navigation host has focus.
     *
     * @return true if the stack was popped at least once and the user has been navigated to
     * another destination, false otherwise
     */
    fun popBackStack(): Boolean

    /**
     * Navigate to a destination from the current navigation graph. This supports both navigating
     * via an [action][NavDestination.getAction] and directly navigating to a destination.
     *
     * @param resId an [action][NavDestination.getAction]
     * or destination id to navigate to
     */
    fun navigate(@IdRes resId: Int)

    /**
     * Navigate to a destination from the current navigation graph. This supports both navigating
     * via an [action][NavDestination.getAction] and directly navigating to a destination.
     *
     * @param resId an [action][NavDestination.getAction]
     * or destination id to navigate to
     * @param args arguments to pass to the destination
     */
    fun navigate(@IdRes resId: Int, args: Bundle?)

    /**
     * Navigate to a destination from the current navigation graph. This supports both navigating
     * via an [action][NavDestination.getAction] and directly navigating to a destination.
     *
     * @param resId an [action][NavDestination.getAction]
     * or destination id to navigate to
     * @param args arguments to pass to the destination
     * @param navOptions special options for this navigation operation
     */
    fun navigate(@IdRes resId: Int, args: Bundle?, navOptions: NavOptions?)

    /**
     * Navigate to a destination from the current navigation graph. This supports both navigating
     * via an [action][NavDestination.getAction] and directly navigating to a destination.
     *
     * @param resId an [action][NavDestination.getAction]
     * or destination id to navigate to
     * @param args arguments to pass to the destination
     * @param navOptions special options for this navigation operation
     * @param navigatorExtras extras to pass to the [Navigator]
     */
    fun navigate(
        @IdRes resId: Int,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    )

    /**
     * Navigate to the destination with the given route.
     *
     * @param route the destination route to navigate to
     * @param builder A block to build the [NavOptions] for this navigation operation.
     */
    fun navigate(route: String, builder: (NavOptionsBuilder.() -> Unit))

    /**
     * Navigate to the destination with the given route.
     *
     * @param route the destination route to navigate to
     * @param navOptions special options for this navigation operation
     * @param navigatorExtras extras to pass to the [Navigator]
     */
    fun navigate(
        route: String,
        navOptions: NavOptions? = null,
        navigatorExtras: Navigator.Extras? = null
    )

    /**
     * Navigate to the specified directions.
     *
     * @param directions A set of directions to navigate to
     */
    fun navigate(directions: NavDirections)

    /**
     * Navigate to the specified directions.
     *
     * @param directions A set of directions to navigate to
     * @param navOptions special options for this navigation operation
     */
    fun navigate(directions: NavDirections, navOptions: NavOptions?)

    /**
     * Navigate to the specified directions.
     *
     * @param directions A set of directions to navigate to
     * @param navigatorExtras extras to pass to the [Navigator]
     */
    fun navigate(
        directions: NavDirections,
        navigatorExtras: Navigator.Extras
    )

    /**
     * Get the topmost destination in the backStack
     */
    fun getCurrentDestination(): NavDestination?

    /**
     * Starts an activity using the context of the current NavController.
     *
     * @param [intent]
     * The Intent of an Activity to start.
     */
    fun startActivity(intent: Intent)

    /**
     * Finishes the activity hosting the current NavController.
     */
    fun finishCurrentActivity()

    /**
     * Returns false when no upward navigation happened. Under DefaultRouter, false is also
     * returned when no controller is registered.
     */
    fun navigateUp(): Boolean
}
