/*
 * Koin definition that supplies MfsOtpApiMapper.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.data.mapper.otp.MfsOtpApiMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MfsOtpApiMapperFactory : Function2<Scope, DefinitionParameters, MfsOtpApiMapper> {
    /**
     * Needs nothing from scope or parameters, and each call creates a fresh mapper.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MfsOtpApiMapper = MfsOtpApiMapper()
}
