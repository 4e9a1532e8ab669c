/*
 * Gives Koin a function that builds a HistoryContentResponseApiMapper.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.data.mapper.main.history.HistoryContentResponseApiMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HistoryContentResponseApiMapperFactory : (Scope, DefinitionParameters) -> HistoryContentResponseApiMapper {
    /**
     * Each call constructs a new mapper, and it ignores both the scope and the parameters it
     * receives.
     */
    override fun invoke(injectedScope: Scope, parameters: DefinitionParameters): HistoryContentResponseApiMapper {
        return HistoryContentResponseApiMapper()
    }
}
