/*
 * Koin definition for ResourceDetailsApiModelMapper, which depends on a
 * ResourceVolumeApiModelMapper resolved from the same scope.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.resources.data.mapper.ResourceDetailsApiModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResourceDetailsApiModelMapperDefinition : Function2<Scope, DefinitionParameters, ResourceDetailsApiModelMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResourceDetailsApiModelMapper {
        // The volume mapper is registered in this module as a factory, so every details mapper
        // gets its own instance.
        return ResourceDetailsApiModelMapper(
            resourceVolumeApiModelMapper = scope.get()
        )
    }
}
