/*
 * Binds ServiceRepository to one shared DefaultServiceRepository instance.
 */
package kz.talrevia.service.impl.di.data

import kz.talrevia.service.api.feature.service.domain.repository.ServiceRepository
import kz.talrevia.service.impl.feature.service.data.repository.DefaultServiceRepository
import org.koin.dsl.module

val repositoryModule = module {
    // Each of the three arguments is resolved by type from Koin, so every one needs a binding.
    single<ServiceRepository> { DefaultServiceRepository(get(), get(), get()) }
}
