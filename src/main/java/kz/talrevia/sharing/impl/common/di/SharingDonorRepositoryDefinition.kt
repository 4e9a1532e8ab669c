/*
 * Registers DefaultSharingDonorRepository as SharingDonorRepository, so code that depends on the
 * interface never sees the implementation type.
 */
package kz.talrevia.sharing.impl.common.di

import kotlinx.coroutines.Dispatchers
import kz.talrevia.sharing.impl.donor.data.repository.DefaultSharingDonorRepository
import kz.talrevia.sharing.impl.donor.domain.repository.SharingDonorRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Network source, shared-preference repository and mapper are resolved by type; the dispatcher
 * passed in is always Dispatchers.IO, whatever the container holds.
 */
internal val sharingDonorRepositoryDefinition:
    Scope.(DefinitionParameters) -> SharingDonorRepository = {
        DefaultSharingDonorRepository(
            sharingDonorNetworkDataSource = get(),
            sharedPrefRepository = get(),
            sharingDonorApiModelMapper = get(),
            ioDispatcher = Dispatchers.IO
        )
    }
