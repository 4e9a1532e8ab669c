/*
 * Provides a Koin factory that builds a new PushNotificationsNavigator per request, from a
 * caller-supplied NavController and a graph-resolved result manager.
 */
package kz.zalvafen.notifications.pushes.di

import androidx.navigation.NavController
import kz.zalvafen.notifications.pushes.presentation.navigation.PushNotificationsNavigator
import org.koin.dsl.module

val navigationModule = module {
    factory { (navController: NavController) ->
        PushNotificationsNavigator(
            navController = navController,
            navigationResultManager = get()
        )
    }
}
