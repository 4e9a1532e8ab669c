/*
 * Supplies Koin with a donor navigator bound to a NavController that the caller passes at
 * injection time, instead of one resolved from the container.
 */
package kz.talrevia.sharing.impl.common.di

import androidx.navigation.NavController
import kz.talrevia.sharing.impl.donor.presentation.navigation.DefaultSharingDonorNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The destructuring reads the first injection parameter, so resolution fails when no parameter or
 * a non-NavController value is passed.
 */
internal val defaultSharingDonorNavigatorDefinition:
    Scope.(DefinitionParameters) -> DefaultSharingDonorNavigator = { (controller: NavController) ->
        DefaultSharingDonorNavigator(
            navController = controller
        )
    }
