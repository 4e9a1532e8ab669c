/*
 * Koin module giving an AlgaNavigator bound to a NavController that the caller supplies.
 */
package kz.talrevia.alga.di.presentation

import androidx.navigation.NavController
import kz.talrevia.alga.navigation.AlgaNavigator
import kz.talrevia.alga.navigation.DefaultAlgaNavigator
import org.koin.dsl.bind
import org.koin.dsl.module

val coordinatorModule =
    module {
        // Callers must pass the NavController as a lookup parameter, and each call builds a new
        // navigator.
        factory { (navController: NavController) ->
            DefaultAlgaNavigator(
                navController = navController,
            )
        } bind AlgaNavigator::class
    }
