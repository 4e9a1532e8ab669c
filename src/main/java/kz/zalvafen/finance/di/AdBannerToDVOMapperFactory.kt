/*
 * Koin definition that produces AdBannerToDVOMapper.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.mapper.ad.banner.AdBannerToDVOMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AdBannerToDVOMapperFactory : Function2<Scope, DefinitionParameters, AdBannerToDVOMapper> {
    /**
     * Takes nothing from scope or parameters, so each invocation yields a separate new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AdBannerToDVOMapper = AdBannerToDVOMapper()
}
