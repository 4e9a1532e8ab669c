/*
 * Creates a DeletionConfirmationApiModelMapper for Koin with no injected dependencies. The scope
 * and parameters passed in go unused, and each factory lookup runs this again.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.donor.data.mapper.DeletionConfirmationApiModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeletionConfirmationApiModelMapperDefinition : Function2<Scope, DefinitionParameters, DeletionConfirmationApiModelMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeletionConfirmationApiModelMapper {
        return DeletionConfirmationApiModelMapper()
    }
}
