/*
 * Gives Koin a function that builds a TariffUiMapper.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.mapper.tariff.TariffUiMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TariffUiMapperFactory : (Scope, DefinitionParameters) -> TariffUiMapper {
    /**
     * Each call constructs a new mapper, and it ignores both the scope and the parameters.
     */
    override fun invoke(injectedScope: Scope, parameters: DefinitionParameters): TariffUiMapper {
        return TariffUiMapper()
    }
}
