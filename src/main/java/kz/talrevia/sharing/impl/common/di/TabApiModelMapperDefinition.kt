/*
 * Builds a TabApiModelMapper for Koin without reading the scope or parameters. It is one of the
 * sub-mappers the donor mapper definition resolves.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.donor.data.mapper.TabApiModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TabApiModelMapperDefinition : Function2<Scope, DefinitionParameters, TabApiModelMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TabApiModelMapper {
        return TabApiModelMapper()
    }
}
