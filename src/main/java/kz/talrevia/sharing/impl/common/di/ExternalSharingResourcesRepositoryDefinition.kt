/*
 * Binds ExternalSharingResourcesRepository to DefaultSharingResourcesRepository, which uses the
 * recipient network data source and a recipient resources mapper rather than a data source of its
 * own.
 */
package kz.talrevia.sharing.impl.common.di

import kotlinx.coroutines.Dispatchers
import kz.talrevia.sharing.api.resources.domain.repository.ExternalSharingResourcesRepository
import kz.talrevia.sharing.impl.resources.data.repository.DefaultSharingResourcesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each get() is resolved by the declared parameter type, so Koin must hold a definition for every
 * one of them; the dispatcher is fixed here, not injected.
 */
internal val externalSharingResourcesRepositoryDefinition:
    Scope.(DefinitionParameters) -> ExternalSharingResourcesRepository = {
        DefaultSharingResourcesRepository(
            ioDispatcher = Dispatchers.IO,
            sharedPrefRepository = get(),
            sharingRecipientNetworkDataSource = get(),
            recipientResourcesInfoApiModelMapper = get()
        )
    }
