/*
 * Koin definition for AddingParticipantApiModelMapper. Its button mapper comes from the resolving
 * scope and is matched by the constructor parameter's type.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.donor.data.mapper.AddingParticipantApiModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddingParticipantApiModelMapperDefinition : Function2<Scope, DefinitionParameters, AddingParticipantApiModelMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddingParticipantApiModelMapper {
        // Resolution fails here if no button mapper definition is loaded.
        return AddingParticipantApiModelMapper(
            addingParticipantButtonApiModelMapper = scope.get()
        )
    }
}
