/*
 * Koin definition that builds an AddingParticipantButtonApiModelMapper with no dependencies.
 * AddingParticipantApiModelMapperDefinition takes it from the scope as its one constructor
 * argument.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.donor.data.mapper.AddingParticipantButtonApiModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddingParticipantButtonApiModelMapperDefinition : Function2<Scope, DefinitionParameters, AddingParticipantButtonApiModelMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddingParticipantButtonApiModelMapper {
        return AddingParticipantButtonApiModelMapper()
    }
}
