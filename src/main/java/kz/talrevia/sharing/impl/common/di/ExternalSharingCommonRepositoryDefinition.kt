/*
 * Exposes the common sharing repository through its external interface, so callers asking for
 * ExternalSharingCommonRepository receive a DefaultSharingCommonRepository.
 */
package kz.talrevia.sharing.impl.common.di

import kotlinx.coroutines.Dispatchers
import kz.talrevia.sharing.api.common.domain.repository.ExternalSharingCommonRepository
import kz.talrevia.sharing.impl.common.data.repository.DefaultSharingCommonRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The data source, mapper and shared-preference repository come from Koin by type, while the
 * dispatcher is always Dispatchers.IO and cannot be swapped through the container.
 */
internal val externalSharingCommonRepositoryDefinition:
    Scope.(DefinitionParameters) -> ExternalSharingCommonRepository = {
        DefaultSharingCommonRepository(
            sharingCommonNetworkDataSource = get(),
            sharingBannerInfoApiModelMapper = get(),
            sharedPrefRepository = get(),
            ioDispatcher = Dispatchers.IO
        )
    }
