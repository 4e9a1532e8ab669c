/*
 * Koin definition that builds SharingDonorApiModelMapper from eleven sub-mappers. Each one is
 * fetched from the resolving scope by the type of its named constructor parameter.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.donor.data.mapper.SharingDonorApiModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharingDonorApiModelMapperDefinition : Function2<Scope, DefinitionParameters, SharingDonorApiModelMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharingDonorApiModelMapper {
        // Every sub-mapper needs a definition loaded in Koin. If any one lacks it, this build
        // fails when the donor mapper is requested, not when the module is loaded.
        return SharingDonorApiModelMapper(
            sharingDetailsApiModelMapper = scope.get(),
            sharingInvitationsApiModelMapper = scope.get(),
            sharingRecipientsApiModelMapper = scope.get(),
            additionInfoApiModelMapper = scope.get(),
            notInvitesApiModelMapper = scope.get(),
            deletionConfirmationApiModelMapper = scope.get(),
            slotApiModelMapper = scope.get(),
            tabApiModelMapper = scope.get(),
            subscriptionInfoApiModelMapper = scope.get(),
            availableButtonApiModelMapper = scope.get(),
            addingParticipantApiModelMapper = scope.get()
        )
    }
}
