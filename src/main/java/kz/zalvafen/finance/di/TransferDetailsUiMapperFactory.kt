/*
 * Gives Koin a function that builds a TransferDetailsUiMapper.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.mapper.favorite.TransferDetailsUiMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TransferDetailsUiMapperFactory : (Scope, DefinitionParameters) -> TransferDetailsUiMapper {
    /**
     * Each call constructs a new mapper, and it ignores both the scope and the parameters.
     */
    override fun invoke(injectedScope: Scope, parameters: DefinitionParameters): TransferDetailsUiMapper {
        return TransferDetailsUiMapper()
    }
}
