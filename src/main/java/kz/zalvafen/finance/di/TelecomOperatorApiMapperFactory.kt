/*
 * Koin definition that supplies TelecomOperatorApiMapper for phone transfers.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.data.mapper.transfer.phone.TelecomOperatorApiMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TelecomOperatorApiMapperFactory : Function2<Scope, DefinitionParameters, TelecomOperatorApiMapper> {
    /**
     * Scope and parameters are ignored, and every invocation returns a newly constructed mapper.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TelecomOperatorApiMapper =
        TelecomOperatorApiMapper()
}
