/*
 * Provides the recipient network data source by having the Retrofit instance registered in Koin
 * generate an implementation of that interface.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.recipient.data.source.SharingRecipientNetworkDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Each run of this lambda calls create again, and the result shares that Retrofit's configuration.
 */
internal val sharingRecipientNetworkDataSourceDefinition:
    Scope.(DefinitionParameters) -> SharingRecipientNetworkDataSource = {
        get<Retrofit>()
            .create(SharingRecipientNetworkDataSource::class.java)
    }
