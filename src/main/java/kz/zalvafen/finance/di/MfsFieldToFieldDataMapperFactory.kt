/*
 * Gives Koin a function that builds an MfsFieldToFieldDataMapper.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.domain.MfsFieldToFieldDataMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MfsFieldToFieldDataMapperFactory : (Scope, DefinitionParameters) -> MfsFieldToFieldDataMapper {
    /**
     * Each call constructs a new mapper, and nothing is read from the scope or the parameters.
     */
    override fun invoke(injectedScope: Scope, parameters: DefinitionParameters): MfsFieldToFieldDataMapper {
        return MfsFieldToFieldDataMapper()
    }
}
