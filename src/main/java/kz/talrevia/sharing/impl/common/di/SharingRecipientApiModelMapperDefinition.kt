/*
 * Koin definition for SharingRecipientApiModelMapper, combining a recipient-donor mapper and a
 * recipient-invitation mapper resolved from the scope.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.recipient.data.mapper.SharingRecipientApiModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharingRecipientApiModelMapperDefinition : Function2<Scope, DefinitionParameters, SharingRecipientApiModelMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharingRecipientApiModelMapper {
        // Both dependencies are factories in this module, so each recipient mapper holds its own
        // pair of them.
        return SharingRecipientApiModelMapper(
            sharingRecipientDonorApiModelMapper = scope.get(),
            sharingRecipientInvitationApiModelMapper = scope.get(),
        )
    }
}
