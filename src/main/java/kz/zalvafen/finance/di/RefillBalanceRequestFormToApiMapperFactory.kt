/*
 * Gives Koin a function that builds a RefillBalanceRequestFormToApiMapper with no dependencies.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.data.mapper.refill.balance.RefillBalanceRequestFormToApiMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefillBalanceRequestFormToApiMapperFactory :
    (Scope, DefinitionParameters) -> RefillBalanceRequestFormToApiMapper {
    /**
     * Each call constructs a new mapper and ignores both arguments, so resolving it depends on no
     * other definition.
     */
    override fun invoke(
        injectedScope: Scope,
        parameters: DefinitionParameters
    ): RefillBalanceRequestFormToApiMapper {
        return RefillBalanceRequestFormToApiMapper()
    }
}
