/*
 * Creates a RecipientContactPermissionViewModel as a Koin definition, combining one argument
 * supplied by the caller with one dependency looked up in the scope.
 */
package kz.talrevia.sharing.impl.common.di

import kotlin.jvm.functions.Function2

import kz.talrevia.sharing.impl.donor.presentation.feature.recipient.contact.permission.RecipientContactPermissionLauncher
import kz.talrevia.sharing.impl.donor.presentation.feature.recipient.contact.permission.RecipientContactPermissionViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RecipientContactPermissionViewModelDefinition : Function2<Scope, DefinitionParameters, RecipientContactPermissionViewModel> {
    /**
     * The RecipientContactPermissionLauncher must be passed at index 0 of the resolve parameters;
     * the second constructor argument is resolved from the scope by its inferred type, so that
     * type must be registered there.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): RecipientContactPermissionViewModel = RecipientContactPermissionViewModel(
        parametersHolder.elementAt(0, RecipientContactPermissionLauncher::class),
        scope.get(),
    )
}
