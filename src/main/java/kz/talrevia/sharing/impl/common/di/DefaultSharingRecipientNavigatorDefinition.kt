/*
 * Builds a DefaultSharingRecipientNavigator as a Koin definition, taking its only dependency from
 * the parameters the caller passes at resolve time rather than from the scope.
 */
package kz.talrevia.sharing.impl.common.di

import androidx.navigation.NavController

import kotlin.jvm.functions.Function2

import kz.talrevia.sharing.impl.recipient.presentation.navigation.DefaultSharingRecipientNavigator

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DefaultSharingRecipientNavigatorDefinition : Function2<Scope, DefinitionParameters, DefaultSharingRecipientNavigator> {
    /**
     * The caller must pass a NavController at index 0 when resolving; the scope is not consulted.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): DefaultSharingRecipientNavigator = DefaultSharingRecipientNavigator(
        parametersHolder.elementAt(0, NavController::class),
    )
}
