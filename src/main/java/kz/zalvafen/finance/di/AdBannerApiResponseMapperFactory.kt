/*
 * Gives Koin a function that builds an AdBannerApiResponseMapper.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.data.mapper.main.operations.AdBannerApiResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AdBannerApiResponseMapperFactory : (Scope, DefinitionParameters) -> AdBannerApiResponseMapper {
    /**
     * Each call constructs a new mapper, and it ignores both the scope and the parameters.
     */
    override fun invoke(injectedScope: Scope, parameters: DefinitionParameters): AdBannerApiResponseMapper {
        return AdBannerApiResponseMapper()
    }
}
