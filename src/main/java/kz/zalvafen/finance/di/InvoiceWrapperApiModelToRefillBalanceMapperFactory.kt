/*
 * Gives Koin a function that builds an InvoiceWrapperApiModelToRefillBalanceMapper with no
 * dependencies.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.data.mapper.refill.balance.InvoiceWrapperApiModelToRefillBalanceMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InvoiceWrapperApiModelToRefillBalanceMapperFactory :
    (Scope, DefinitionParameters) -> InvoiceWrapperApiModelToRefillBalanceMapper {
    /**
     * Each call constructs a new mapper and ignores both arguments, so no other definition has to
     * be registered for it to resolve.
     */
    override fun invoke(
        injectedScope: Scope,
        parameters: DefinitionParameters
    ): InvoiceWrapperApiModelToRefillBalanceMapper {
        return InvoiceWrapperApiModelToRefillBalanceMapper()
    }
}
