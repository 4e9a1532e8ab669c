/*
 * Gives Koin a function that builds a PaymentServiceUiMapper.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.mapper.payment.regular.PaymentServiceUiMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentServiceUiMapperFactory : (Scope, DefinitionParameters) -> PaymentServiceUiMapper {
    /**
     * Each call constructs a new mapper, and it ignores both the scope and the parameters.
     */
    override fun invoke(injectedScope: Scope, parameters: DefinitionParameters): PaymentServiceUiMapper {
        return PaymentServiceUiMapper()
    }
}
