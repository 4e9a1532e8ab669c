/*
 * Koin definition function that supplies the access-denied response mapper, matching Koin's
 * signature of a scope plus definition parameters.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.data.mapper.access.AccessDeniedWrapperApiResponseToAccessDeniedMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AccessDeniedWrapperApiResponseToAccessDeniedMapperFactory : Function2<Scope, DefinitionParameters, AccessDeniedWrapperApiResponseToAccessDeniedMapper> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): AccessDeniedWrapperApiResponseToAccessDeniedMapper {
        // Ignores scope and parameters, so each call returns a new mapper.
        return AccessDeniedWrapperApiResponseToAccessDeniedMapper()
    }
}
