/*
 * Gives Koin a function that builds a FavoriteApiResponseMapper.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.data.mapper.favorite.FavoriteApiResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FavoriteApiResponseMapperFactory : (Scope, DefinitionParameters) -> FavoriteApiResponseMapper {
    /**
     * Each call constructs a new mapper, and it ignores both the scope and the parameters.
     */
    override fun invoke(injectedScope: Scope, parameters: DefinitionParameters): FavoriteApiResponseMapper {
        return FavoriteApiResponseMapper()
    }
}
