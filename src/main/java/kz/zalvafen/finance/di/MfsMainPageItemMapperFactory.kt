/*
 * Gives Koin a function that builds an MfsMainPageItemMapper.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.mapper.main.operations.MfsMainPageItemMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MfsMainPageItemMapperFactory : (Scope, DefinitionParameters) -> MfsMainPageItemMapper {
    /**
     * Each call constructs a new mapper, and it ignores both the scope and the parameters.
     */
    override fun invoke(injectedScope: Scope, parameters: DefinitionParameters): MfsMainPageItemMapper {
        return MfsMainPageItemMapper()
    }
}
