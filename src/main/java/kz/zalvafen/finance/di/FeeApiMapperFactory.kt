/*
 * Koin definition that supplies FeeApiMapper for the phone-transfer data layer.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.data.mapper.transfer.phone.FeeApiMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FeeApiMapperFactory : Function2<Scope, DefinitionParameters, FeeApiMapper> {
    /**
     * Resolves nothing from scope, and each call constructs a new mapper.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeeApiMapper = FeeApiMapper()
}
