/*
 * Binds SharingRecipientRepository to DefaultSharingRecipientRepository, built from the recipient
 * network data source, shared preferences, a recipient API model mapper and the IO dispatcher.
 */
package kz.talrevia.sharing.impl.common.di

import kotlinx.coroutines.Dispatchers
import kz.talrevia.sharing.impl.recipient.data.repository.DefaultSharingRecipientRepository
import kz.talrevia.sharing.impl.recipient.domain.repository.SharingRecipientRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Only the dispatcher is built here; the other three arguments fail to resolve if Koin has no
 * definition for their types.
 */
internal val sharingRecipientRepositoryDefinition:
    Scope.(DefinitionParameters) -> SharingRecipientRepository = {
        DefaultSharingRecipientRepository(
            sharingRecipientNetworkDataSource = get(),
            sharedPrefRepository = get(),
            sharingRecipientApiModelMapper = get(),
            ioDispatcher = Dispatchers.IO
        )
    }
