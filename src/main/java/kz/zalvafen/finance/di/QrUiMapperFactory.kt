/*
 * Gives Koin a function that builds a QrUiMapper.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.mapper.payment.qr.QrUiMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object QrUiMapperFactory : (Scope, DefinitionParameters) -> QrUiMapper {
    /**
     * Each call constructs a new mapper, ignoring both the scope and the parameters.
     */
    override fun invoke(injectedScope: Scope, parameters: DefinitionParameters): QrUiMapper {
        return QrUiMapper()
    }
}
