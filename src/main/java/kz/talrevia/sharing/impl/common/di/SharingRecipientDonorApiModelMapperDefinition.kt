/*
 * Koin definition that builds a SharingRecipientDonorApiModelMapper with no arguments.
 * SharingRecipientApiModelMapperDefinition takes it from the scope as one of its two dependencies.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.recipient.data.mapper.SharingRecipientDonorApiModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharingRecipientDonorApiModelMapperDefinition : Function2<Scope, DefinitionParameters, SharingRecipientDonorApiModelMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharingRecipientDonorApiModelMapper {
        return SharingRecipientDonorApiModelMapper()
    }
}
