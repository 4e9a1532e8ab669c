/*
 * Gives Koin a function that builds a TransferDetailsApiResponseMapper.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.data.mapper.favorite.TransferDetailsApiResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TransferDetailsApiResponseMapperFactory : (Scope, DefinitionParameters) -> TransferDetailsApiResponseMapper {
    /**
     * Each call constructs a new mapper, and it ignores both the scope and the parameters it
     * receives.
     */
    override fun invoke(injectedScope: Scope, parameters: DefinitionParameters): TransferDetailsApiResponseMapper {
        return TransferDetailsApiResponseMapper()
    }
}
