/*
 * Koin definition that returns a new SharingBannerInfoApiModelMapper from its empty constructor
 * and ignores the scope and parameters it is handed.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.common.data.mapper.SharingBannerInfoApiModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharingBannerInfoApiModelMapperDefinition : Function2<Scope, DefinitionParameters, SharingBannerInfoApiModelMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharingBannerInfoApiModelMapper {
        return SharingBannerInfoApiModelMapper()
    }
}
