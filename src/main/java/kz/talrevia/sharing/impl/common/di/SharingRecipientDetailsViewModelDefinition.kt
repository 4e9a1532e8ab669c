/*
 * Builds the recipient details view model from four Koin-resolved dependencies, including a
 * resource manager that the donor details view model does not receive.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.recipient.presentation.feature.details.SharingRecipientDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val sharingRecipientDetailsViewModelDefinition:
    Scope.(DefinitionParameters) -> SharingRecipientDetailsViewModel = {
        SharingRecipientDetailsViewModel(
            sharingRecipientRepository = get(),
            errorMessageFactory = get(),
            resourceManager = get(),
            sharingAnalytics = get()
        )
    }
