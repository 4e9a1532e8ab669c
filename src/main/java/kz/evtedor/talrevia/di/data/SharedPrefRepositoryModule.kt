package kz.evtedor.talrevia.di.data

import kz.talrevia.core.common.SharedPrefRepository
import kz.evtedor.talrevia.common.pref.DefaultSharedPrefRepository
import org.koin.dsl.module

val sharedPrefRepositoryModule = module {

    // Needs a Preference and the core's user repositories bound elsewhere; get() resolves them the
    // first time SharedPrefRepository is requested.
    single<SharedPrefRepository> {
        DefaultSharedPrefRepository(
            preference = get(),
            userCredentialsRepository = get(),
            userSessionRepository = get(),
        )
    }
}
