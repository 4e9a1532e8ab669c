/*
 * Assembles the donor details view model from five Koin-resolved collaborators: repository, error
 * message factory, analytics and the two UI model mappers.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.donor.presentation.feature.details.SharingDonorDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * No injection parameters are read, so this view model depends only on what the scope already
 * provides.
 */
internal val sharingDonorDetailsViewModelDefinition:
    Scope.(DefinitionParameters) -> SharingDonorDetailsViewModel = {
        SharingDonorDetailsViewModel(
            sharingDonorRepository = get(),
            errorMessageFactory = get(),
            sharingAnalytics = get(),
            subscriptionInfoUiModelMapper = get(),
            participantUiModelMapper = get()
        )
    }
