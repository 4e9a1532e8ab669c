/*
 * Gives Koin a function that builds a DigitalCardsApiModelMapper.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.data.mapper.card.DigitalCardsApiModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DigitalCardsApiModelMapperFactory : (Scope, DefinitionParameters) -> DigitalCardsApiModelMapper {
    /**
     * Each call constructs a new mapper, and it ignores both the scope and the parameters.
     */
    override fun invoke(injectedScope: Scope, parameters: DefinitionParameters): DigitalCardsApiModelMapper {
        return DigitalCardsApiModelMapper()
    }
}
