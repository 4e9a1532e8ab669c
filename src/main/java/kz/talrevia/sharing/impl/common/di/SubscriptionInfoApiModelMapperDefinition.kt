/*
 * Koin definition that creates a SubscriptionInfoApiModelMapper from its no-argument constructor.
 * SharingDonorApiModelMapperDefinition requests it from the scope for the donor mapper.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.donor.data.mapper.SubscriptionInfoApiModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubscriptionInfoApiModelMapperDefinition : Function2<Scope, DefinitionParameters, SubscriptionInfoApiModelMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SubscriptionInfoApiModelMapper {
        return SubscriptionInfoApiModelMapper()
    }
}
