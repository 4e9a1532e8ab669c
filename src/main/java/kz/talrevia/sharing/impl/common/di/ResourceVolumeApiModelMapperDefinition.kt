/*
 * Koin definition that builds a ResourceVolumeApiModelMapper with no arguments.
 * ResourceDetailsApiModelMapperDefinition requests it from the scope as a dependency.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.resources.data.mapper.ResourceVolumeApiModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResourceVolumeApiModelMapperDefinition : Function2<Scope, DefinitionParameters, ResourceVolumeApiModelMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResourceVolumeApiModelMapper {
        return ResourceVolumeApiModelMapper()
    }
}
