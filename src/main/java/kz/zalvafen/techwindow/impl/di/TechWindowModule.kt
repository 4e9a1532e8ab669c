/*
 * Registers the techwindow feature in Koin. The view model and the controller both depend on one
 * shared repository, which combines the Retrofit network source, the local storage and the mapper.
 * The network source is built from a named Retrofit whose client is the OkHttpClient registered
 * under a separate name. Singles are built once per container, and factories give a new instance
 * on each request.
 */
package kz.zalvafen.techwindow.impl.di

import com.google.gson.Gson
import kz.zalvafen.environment.api.domain.manager.EnvironmentManager
import kz.zalvafen.techwindow.api.domain.repository.TechWindowRepository
import kz.zalvafen.techwindow.api.presentation.controller.TechWindowController
import kz.zalvafen.techwindow.impl.data.mapper.TechWindowApModelMapper
import kz.zalvafen.techwindow.impl.data.repository.DefaultTechWindowRepository
import kz.zalvafen.techwindow.impl.data.source.local.TechWindowLocalDataStorage
import kz.zalvafen.techwindow.impl.data.source.remote.TechWindowNetworkDataSource
import kz.zalvafen.techwindow.impl.presentation.contoller.TechWindowControllerDelegate
import kz.zalvafen.techwindow.impl.presentation.navigation.TechWindowNavigator
import kz.zalvafen.techwindow.impl.presentation.screen.techwindow.TechWindowViewModel
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * These names must match the qualifiers the OkHttpClient and Retrofit are registered under, or
 * get(named(...)) fails when the definition is first resolved.
 */
private const val CLEAR_OKHTTP = "CLEAR_OKHTTP"
private const val TECH_WINDOW_RETROFIT = "techWindowRetrofit"

/**
 * Модуль внедрения зависимостей фичи techwindow.
 */
val techWindowModule = module {

    viewModel {
        TechWindowViewModel(
            techWindowRepository = get(),
            languageRepository = get()
        )
    }

    factory { TechWindowApModelMapper() }

    factory { TechWindowNavigator(get()) }

    // Each request gets a new delegate, but every delegate shares the single repository.
    factory<TechWindowController> {
        TechWindowControllerDelegate(
            techWindowRepository = get(),
            coroutineScope = get()
        )
    }

    single {
        TechWindowLocalDataStorage(
            encryptedSharedPreferences = get(),
            gson = get()
        )
    }

    single<TechWindowRepository> {
        DefaultTechWindowRepository(
            techWindowNetworkDataSource = get(),
            techWorkLocalDataSource = get(),
            techWindowApModelMapper = get()
        )
    }

    // Retrofit.create returns a proxy that runs the interface's annotated @GET method.
    single<TechWindowNetworkDataSource> {
        get<Retrofit>(named(TECH_WINDOW_RETROFIT)).create(TechWindowNetworkDataSource::class.java)
    }

    single(named(TECH_WINDOW_RETROFIT)) { createRetrofit(get(), get(named(CLEAR_OKHTTP)), get()) }
}

/**
 * The base URL is read once, when the single Retrofit is built, so a later environment change does
 * not reach this instance.
 */
private fun createRetrofit(
    environmentManager: EnvironmentManager,
    client: OkHttpClient,
    gson: Gson
): Retrofit {
    return Retrofit.Builder()
        .baseUrl(environmentManager.getCurrentEnvironment().appBaseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}
