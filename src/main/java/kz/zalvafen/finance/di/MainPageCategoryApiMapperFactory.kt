/*
 * Koin definition that builds MainPageCategoryApiMapper for the main-page operations data layer.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.data.mapper.main.operations.MainPageCategoryApiMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainPageCategoryApiMapperFactory : Function2<Scope, DefinitionParameters, MainPageCategoryApiMapper> {
    /**
     * Both arguments are unused, and a new mapper is created on every invocation.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MainPageCategoryApiMapper =
        MainPageCategoryApiMapper()
}
