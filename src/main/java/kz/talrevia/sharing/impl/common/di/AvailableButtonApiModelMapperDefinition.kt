/*
 * Koin definition that builds an AvailableButtonApiModelMapper from its no-argument constructor.
 * It reads neither the scope nor the definition parameters.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.donor.data.mapper.AvailableButtonApiModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AvailableButtonApiModelMapperDefinition : Function2<Scope, DefinitionParameters, AvailableButtonApiModelMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AvailableButtonApiModelMapper {
        return AvailableButtonApiModelMapper()
    }
}
