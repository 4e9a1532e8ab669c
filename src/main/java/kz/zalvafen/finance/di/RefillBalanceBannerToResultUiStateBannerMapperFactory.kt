/*
 * Gives Koin a function that builds a RefillBalanceBannerToResultUiStateBannerMapper with no
 * dependencies.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.mapper.refill.balance.RefillBalanceBannerToResultUiStateBannerMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefillBalanceBannerToResultUiStateBannerMapperFactory :
    (Scope, DefinitionParameters) -> RefillBalanceBannerToResultUiStateBannerMapper {
    /**
     * Each call constructs a new mapper and ignores both arguments, so resolving it depends on no
     * other definition.
     */
    override fun invoke(
        injectedScope: Scope,
        parameters: DefinitionParameters
    ): RefillBalanceBannerToResultUiStateBannerMapper {
        return RefillBalanceBannerToResultUiStateBannerMapper()
    }
}
