/*
 * Gives Koin a function that builds an MfsFieldDataUiMapper.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.mapper.payment.regular.MfsFieldDataUiMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MfsFieldDataUiMapperFactory : (Scope, DefinitionParameters) -> MfsFieldDataUiMapper {
    /**
     * Each call constructs a new mapper, and nothing is read from the scope or the parameters.
     */
    override fun invoke(injectedScope: Scope, parameters: DefinitionParameters): MfsFieldDataUiMapper {
        return MfsFieldDataUiMapper()
    }
}
