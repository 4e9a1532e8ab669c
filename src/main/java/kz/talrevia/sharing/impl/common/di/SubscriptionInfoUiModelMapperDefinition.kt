/*
 * Constructs SubscriptionInfoUiModelMapper without dependencies; the donor details view model
 * definition in this package resolves it by type.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.donor.presentation.feature.details.mapper.SubscriptionInfoUiModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val subscriptionInfoUiModelMapperDefinition:
    Scope.(DefinitionParameters) -> SubscriptionInfoUiModelMapper = {
        SubscriptionInfoUiModelMapper()
    }
