/*
 * Gives Koin a function that builds a PaymentDetailsApiResponseMapper.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.data.mapper.favorite.PaymentDetailsApiResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentDetailsApiResponseMapperFactory : (Scope, DefinitionParameters) -> PaymentDetailsApiResponseMapper {
    /**
     * Each call constructs a new mapper, and it ignores both the scope and the parameters it
     * receives.
     */
    override fun invoke(injectedScope: Scope, parameters: DefinitionParameters): PaymentDetailsApiResponseMapper {
        return PaymentDetailsApiResponseMapper()
    }
}
