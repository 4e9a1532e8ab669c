/*
 * Koin wiring for agreements, where Retrofit implements the network interface, the repository
 * combines it with the mapper and preferences, and each view model takes a launcher given at
 * creation.
 */
package kz.zalvafen.agreements.impl.di

import kz.zalvafen.agreements.api.domain.repository.AgreementsRepository
import kz.zalvafen.agreements.api.presentation.navigation.AgreementsLauncher
import kz.zalvafen.agreements.impl.data.mapper.AgreedStatusApiMapper
import kz.zalvafen.agreements.impl.data.repository.DefaultAgreementsRepository
import kz.zalvafen.agreements.impl.data.source.local.AgreementsPreferences
import kz.zalvafen.agreements.impl.data.source.remote.AgreementsNetworkDataSource
import kz.zalvafen.agreements.impl.presentation.screen.agreements.AgreementsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Module providing the agreements data sources, repository and view model.
 */
internal val agreementsModule = module {
    // A factory builds a new mapper for every injection.
    factory { AgreedStatusApiMapper() }
    single<AgreementsNetworkDataSource> { get<Retrofit>().create(AgreementsNetworkDataSource::class.java) }
    // Declaration order is irrelevant because Koin resolves the later preferences definition when
    // the repository is first requested.
    single<AgreementsRepository> {
        DefaultAgreementsRepository(
            agreementsNetworkDataSource = get(),
            agreedStatusApiMapper = get(),
            agreementsPreferences = get()
        )
    }
    // A single instance means the synchronized lock covers every writer.
    single { AgreementsPreferences(get(), get(), get()) }
    // The launcher must be passed as a parameter when this view model is requested.
    viewModel { (launcher: AgreementsLauncher) ->
        AgreementsViewModel(
            launcher = launcher,
            agreementsRepository = get()
        )
    }
}
