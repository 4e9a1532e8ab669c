/*
 * Creates a RecipientAdditionViewModel as a Koin definition, combining one argument supplied by
 * the caller with three dependencies looked up in the scope.
 */
package kz.talrevia.sharing.impl.common.di

import kotlin.jvm.functions.Function2

import kz.talrevia.sharing.impl.donor.presentation.feature.recipient.addition.RecipientAdditionLauncher
import kz.talrevia.sharing.impl.donor.presentation.feature.recipient.addition.RecipientAdditionViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RecipientAdditionViewModelDefinition : Function2<Scope, DefinitionParameters, RecipientAdditionViewModel> {
    /**
     * The RecipientAdditionLauncher must be passed at index 0 of the resolve parameters; the other
     * three constructor arguments are resolved from the scope by their inferred types, so each
     * type must be registered there.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): RecipientAdditionViewModel =
        RecipientAdditionViewModel(
            parametersHolder.elementAt(0, RecipientAdditionLauncher::class),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
