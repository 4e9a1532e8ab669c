/*
 * Gives Koin a function that builds a CardUiToCardMapper.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.mapper.card.CardUiToCardMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CardUiToCardMapperFactory : (Scope, DefinitionParameters) -> CardUiToCardMapper {
    /**
     * Each call constructs a new mapper, and nothing is read from the scope or the parameters.
     */
    override fun invoke(injectedScope: Scope, parameters: DefinitionParameters): CardUiToCardMapper {
        return CardUiToCardMapper()
    }
}
