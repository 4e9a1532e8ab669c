/*
 * Gives Koin a function that builds a QrApiResponseMapper.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.data.mapper.payment.qr.QrApiResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QrApiResponseMapperFactory : (Scope, DefinitionParameters) -> QrApiResponseMapper {
    /**
     * Each call constructs a new mapper, and nothing is read from the scope or the parameters.
     */
    override fun invoke(injectedScope: Scope, parameters: DefinitionParameters): QrApiResponseMapper {
        return QrApiResponseMapper()
    }
}
