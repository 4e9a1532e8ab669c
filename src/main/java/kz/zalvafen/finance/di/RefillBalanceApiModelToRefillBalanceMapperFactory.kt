/*
 * Gives Koin a function that builds a RefillBalanceApiModelToRefillBalanceMapper around an
 * MfsOtpApiMapper taken from the scope.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.data.mapper.otp.MfsOtpApiMapper
import kz.zalvafen.finance.data.mapper.refill.balance.RefillBalanceApiModelToRefillBalanceMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefillBalanceApiModelToRefillBalanceMapperFactory :
    (Scope, DefinitionParameters) -> RefillBalanceApiModelToRefillBalanceMapper {
    override fun invoke(
        injectedScope: Scope,
        parameters: DefinitionParameters
    ): RefillBalanceApiModelToRefillBalanceMapper {
        // The OTP mapper comes from the injected scope, so MfsOtpApiMapper must be resolvable
        // there, or Koin's get throws and this mapper cannot be built.
        return RefillBalanceApiModelToRefillBalanceMapper(
            injectedScope.get<MfsOtpApiMapper>()
        )
    }
}
