/*
 * Forwards each Router call to the NavController that Koin currently resolves through
 * NavControllerWrapper, looking it up anew every time so a controller swapped by
 * DefaultNavControllerLoader is picked up at once. When nothing is registered, every method except
 * getCurrentDestination logs a MissingNavControllerException through Timber instead of throwing,
 * and the Boolean methods return false. The id-only and NavDirections-only navigate overloads go
 * through the safeNavigate extension; the rest call NavController directly.
 */
package kz.zalvafen.core.ui.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import kz.zalvafen.core.ui.extension.safeNavigate
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * Реализует интерфейс навигации через NavController из глобального KoinContext.
 */
object DefaultRouter : Router {

    /**
     * getOrNull yields null when no NavControllerWrapper definition is loaded, which is the case
     * every method below checks; GlobalContext.get() itself throws if Koin has not been started.
     */
    private fun getNavController(): NavController? = GlobalContext.get()
        .getOrNull<NavControllerWrapper>()?.navController

    /**
     * Null both when no controller is registered and when the controller has no destination yet;
     * this is the one method that logs nothing.
     */
    override fun getCurrentDestination(): NavDestination? =
        getNavController()?.currentDestination

    /**
     * False both when nothing could be popped and when no controller is registered, so callers
     * cannot tell the two cases apart; the other Boolean methods behave the same way.
     */
    override fun popBackStack(): Boolean {
        val navController = getNavController()

        return if (navController != null) {
            navController.popBackStack()
        } else {
            Timber.e(MissingNavControllerException())
            false
        }
    }

    override fun popBackStack(destinationId: Int, inclusive: Boolean): Boolean {
        val navController = getNavController()

        return if (navController != null) {
            navController.popBackStack(destinationId, inclusive)
        } else {
            Timber.e(MissingNavControllerException())
            false
        }
    }

    override fun popBackStack(destinationId: Int, inclusive: Boolean, saveState: Boolean): Boolean {
        val navController = getNavController()

        return if (navController != null) {
            navController.popBackStack(destinationId, inclusive, saveState)
        } else {
            Timber.e(MissingNavControllerException())
            false
        }
    }

    override fun popBackStack(route: String, inclusive: Boolean, saveState: Boolean): Boolean {
        val navController = getNavController()

        return if (navController != null) {
            navController.popBackStack(route, inclusive, saveState)
        } else {
            Timber.e(MissingNavControllerException())
            false
        }
    }

    override fun clearBackStack(route: String): Boolean {
        val navController = getNavController()

        return if (navController != null) {
            navController.clearBackStack(route)
        } else {
            Timber.e(MissingNavControllerException())
            false
        }
    }

    override fun clearBackStack(destinationId: Int): Boolean {
        val navController = getNavController()

        return if (navController != null) {
            navController.clearBackStack(destinationId)
        } else {
            Timber.e(MissingNavControllerException())
            false
        }
    }

    override fun navigateUp(): Boolean {
        val navController = getNavController()

        return if (navController != null) {
            navController.navigateUp()
        } else {
            Timber.e(MissingNavControllerException())
            false
        }
    }

    /**
     * Uses the safeNavigate extension, whereas the overloads that also take args call
     * NavController.navigate directly.
     */
    override fun navigate(@IdRes resId: Int) {
        val navController = getNavController()

        if (navController != null) {
            navController.safeNavigate(resId)
        } else {
            Timber.e(MissingNavControllerException())
        }
    }

    override fun navigate(@IdRes resId: Int, args: Bundle?) {
        // navigate returns Unit, so the Elvis branch runs only when no controller is registered;
        // an exception thrown by navigate itself still propagates to the caller.
        getNavController()?.navigate(resId, args) ?: Timber.e(MissingNavControllerException())
    }

    override fun navigate(
        @IdRes resId: Int,
        args: Bundle?,
        navOptions: NavOptions?
    ) {
        getNavController()?.navigate(resId, args, navOptions)
            ?: Timber.e(MissingNavControllerException())
    }

    override fun navigate(
        @IdRes resId: Int,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        getNavController()?.navigate(resId, args, navOptions, navigatorExtras)
            ?: Timber.e(MissingNavControllerException())
    }

    override fun navigate(directions: NavDirections) {
        getNavController()?.safeNavigate(directions) ?: Timber.e(MissingNavControllerException())
    }

    override fun navigate(directions: NavDirections, navOptions: NavOptions?) {
        getNavController()?.navigate(directions, navOptions) ?: Timber.e(MissingNavControllerException())
    }

    override fun navigate(directions: NavDirections, navigatorExtras: Navigator.Extras) {
        getNavController()?.navigate(directions, navigatorExtras) ?: Timber.e(MissingNavControllerException())
    }

    override fun navigate(route: String, builder: (NavOptionsBuilder.() -> Unit)) {
        val navController = getNavController()

        if (navController != null) {
            navController.navigate(route, builder)
        } else {
            Timber.e(MissingNavControllerException())
        }
    }

    override fun navigate(
        route: String,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        getNavController()?.navigate(route, navOptions, navigatorExtras) ?: Timber.e(MissingNavControllerException())
    }

    override fun startActivity(intent: Intent) {
        // The controller's own context starts the activity; as above, the Elvis branch only covers
        // the missing-controller case.
        getNavController()?.context?.startActivity(intent) ?: Timber.e(MissingNavControllerException())
    }

    override fun finishCurrentActivity() {
        // A context that is not an Activity makes the whole chain null, so that case is logged as
        // a MissingNavControllerException just like a missing controller.
        getNavController()?.context?.let { (it as? Activity)?.finish() } ?: Timber.e(MissingNavControllerException())
    }
}
