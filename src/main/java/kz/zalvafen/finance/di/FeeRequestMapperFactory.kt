/*
 * Koin definition that supplies FeeRequestMapper, built without dependencies.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.data.mapper.transfer.phone.FeeRequestMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FeeRequestMapperFactory : Function2<Scope, DefinitionParameters, FeeRequestMapper> {
    /**
     * Scope and parameters go unused, so whether instances are shared depends only on how this is
     * registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeeRequestMapper =
        FeeRequestMapper()
}
