/*
 * Registers the attached-accounts data layer with Koin. The data source and repository are
 * singletons, while each lookup gets a new mapper. A Retrofit binding must exist elsewhere in the
 * graph.
 */
package kz.talrevia.account.management.impl.common.di

import kz.talrevia.account.management.api.attached.accounts.domain.repository.ExternalAttachedAccountsRepository
import kz.talrevia.account.management.impl.attached.accounts.data.mapper.AttachedAccountApiModelMapper
import kz.talrevia.account.management.impl.attached.accounts.data.repository.DefaultAttachedAccountsRepository
import kz.talrevia.account.management.impl.attached.accounts.data.source.AttachedAccountsNetworkDataSource
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

val accountManagementModule: Module = module {

    single<AttachedAccountsNetworkDataSource> {
        // This runs lazily at the first lookup, so a missing Retrofit binding fails only then.
        get<Retrofit>().create(AttachedAccountsNetworkDataSource::class.java)
    }

    factory<AttachedAccountApiModelMapper> { AttachedAccountApiModelMapper() }


    // Bound only under the external interface, so callers must request
    // ExternalAttachedAccountsRepository rather than the concrete class.
    single<ExternalAttachedAccountsRepository> {
        DefaultAttachedAccountsRepository(
            attachedAccountsNetworkDataSource = get<AttachedAccountsNetworkDataSource>(),
            attachedAccountApiModelMapper = get<AttachedAccountApiModelMapper>()
        )
    }
}
