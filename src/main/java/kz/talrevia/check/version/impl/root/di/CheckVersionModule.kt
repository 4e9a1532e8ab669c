/*
 * Registers the version-check feature in Koin: a Retrofit-built network source, two mappers, a
 * repository, analytics and a view model. The network source and repository are singletons, while
 * the mappers and analytics are rebuilt on every lookup. Retrofit and the analytics dependency
 * must be bound elsewhere, and androidContext requires Koin to have been started with an Android
 * context.
 */
package kz.talrevia.check.version.impl.root.di

import kz.talrevia.check.version.api.root.domain.repository.CheckVersionRepository
import kz.talrevia.check.version.api.root.presentation.feature.CheckVersionLauncher
import kz.talrevia.check.version.impl.root.analytics.CheckVersionAnalytics
import kz.talrevia.check.version.impl.root.analytics.DefaultCheckVersionAnalytics
import kz.talrevia.check.version.impl.root.data.mapper.CheckVersionDetailsApiMapper
import kz.talrevia.check.version.impl.root.data.mapper.CheckVersionInfoApiMapper
import kz.talrevia.check.version.impl.root.data.repository.DefaultCheckVersionRepository
import kz.talrevia.check.version.impl.root.data.source.CheckVersionNetworkDataSource
import kz.talrevia.check.version.impl.root.presentation.feature.CheckVersionViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val checkVersionModule = module {

    single<CheckVersionNetworkDataSource> {
        get<Retrofit>().create(CheckVersionNetworkDataSource::class.java)
    }

    factory { CheckVersionDetailsApiMapper() }

    factory { CheckVersionInfoApiMapper(get()) }

    single<CheckVersionRepository> {
        DefaultCheckVersionRepository(
            get(),
            get(),
            androidContext()
        )
    }

    factory<CheckVersionAnalytics> {
        DefaultCheckVersionAnalytics(get())
    }

    // The launcher is not looked up in Koin; each caller must supply it as a parameter when
    // requesting this view model.
    viewModel { (launcher: CheckVersionLauncher) ->
        CheckVersionViewModel(launcher)
    }
}
