/*
 * Gives tab navigators the activity that hosts the current NavController, looked up from Koin on
 * each access.
 */
package kz.zalvafen.core.ui.tabs

import android.app.Activity

import kz.zalvafen.core.ui.navigation.NavControllerWrapper

import org.koin.core.context.GlobalContext

abstract class BaseTabNavigator: TabNavigator {

    private val navControllerWrapper: NavControllerWrapper?
        get() = GlobalContext.get().getOrNull()

    protected val activity: Activity
        get() = navControllerWrapper?.navController?.context as Activity
}
