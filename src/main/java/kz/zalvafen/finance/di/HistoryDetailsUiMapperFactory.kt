/*
 * Gives Koin a function that builds a HistoryDetailsUiMapper.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.mapper.main.history.HistoryDetailsUiMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HistoryDetailsUiMapperFactory : (Scope, DefinitionParameters) -> HistoryDetailsUiMapper {
    /**
     * Each call constructs a new mapper, and it ignores both the scope and the parameters.
     */
    override fun invoke(injectedScope: Scope, parameters: DefinitionParameters): HistoryDetailsUiMapper {
        return HistoryDetailsUiMapper()
    }
}
