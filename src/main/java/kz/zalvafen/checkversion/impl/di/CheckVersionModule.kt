/*
 * Registers the version-check feature's dependencies with Koin. Two remote data sources are built
 * from Retrofit instances, and the repository combines them with a local source backed by
 * encrypted preferences and two mappers. The ViewModel and the navigator take a runtime parameter
 * (a launcher or a NavController) that the caller must pass when requesting them. The widget
 * provider returns a composable that opens the app store and logs analytics only when opening
 * succeeds.
 */
package kz.zalvafen.checkversion.impl.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.security.crypto.EncryptedSharedPreferences
import kz.zalvafen.checkversion.api.domain.model.CheckVersionInfo
import kz.zalvafen.checkversion.api.domain.repository.CheckVersionRepository
import kz.zalvafen.checkversion.api.presentation.feature.CheckVersionLauncher
import kz.zalvafen.checkversion.api.presentation.widget.CheckVersionWidgetProvider
import kz.zalvafen.checkversion.impl.data.mapper.CheckVersionApiMapper
import kz.zalvafen.checkversion.impl.data.mapper.CheckVersionPageApiModelMapper
import kz.zalvafen.checkversion.impl.data.repository.DefaultCheckVersionRepository
import kz.zalvafen.checkversion.impl.data.source.local.CheckVersionLocalDataSource
import kz.zalvafen.checkversion.impl.data.source.network.CheckVersionRemoteDataSource
import kz.zalvafen.checkversion.impl.data.source.network.ClearCheckVersionRemoteDataSource
import kz.zalvafen.checkversion.impl.presentation.analytics.CheckVersionAnalytics
import kz.zalvafen.checkversion.impl.presentation.feature.checkversion.CheckVersionViewModel
import kz.zalvafen.checkversion.impl.presentation.navigation.CheckVersionNavigator
import kz.zalvafen.checkversion.impl.presentation.store.AppStoreOpener
import kz.zalvafen.checkversion.impl.presentation.widget.CheckVersionWidget
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Must match the qualifier under which a Retrofit is registered, or resolving the source below
 * fails at runtime.
 */
private const val UNAUTHORIZED_RETROFIT = "UNAUTHORIZED_RETROFIT"

val checkVersionModule = module {
    // Retrofit
    single<ClearCheckVersionRemoteDataSource> {
        // Uses the Retrofit registered under the qualifier, whereas the source below uses the
        // unqualified default Retrofit.
        get<Retrofit>(qualifier = named(UNAUTHORIZED_RETROFIT)).create(ClearCheckVersionRemoteDataSource::class.java)
    }

    single<CheckVersionRemoteDataSource> {
        get<Retrofit>().create(CheckVersionRemoteDataSource::class.java)
    }

    // Repository
    single<CheckVersionRepository> {
        // Every argument is resolved by type from the Koin graph, so a missing binding throws the
        // first time the repository is requested.
        DefaultCheckVersionRepository(
            operatorType = get(),
            appConfigProvider = get(),
            userSessionRepository = get(),
            checkVersionApiMapper = get(),
            checkVersionLocalDataSource = get(),
            checkVersionRemoteDataSource = get(),
            clearCheckVersionRemoteDataSource = get(),
            checkVersionPageApiModelMapper = get(),
        )
    }

    // Registered as a single, so every consumer shares one instance over the same encrypted
    // preferences.
    single<CheckVersionLocalDataSource> {
        CheckVersionLocalDataSource(
            encryptedSharedPreferences = get<EncryptedSharedPreferences>(),
        )
    }

    // Mappers
    factory<CheckVersionApiMapper> {
        // Registered as a factory, so each injection gets a new mapper.
        CheckVersionApiMapper()
    }

    factory<CheckVersionPageApiModelMapper> {
        CheckVersionPageApiModelMapper()
    }

    // ViewModel
    viewModel<CheckVersionViewModel> { (launcher: CheckVersionLauncher) ->
        CheckVersionViewModel(
            launcher = launcher,
        )
    }

    // Analytics
    factory<CheckVersionAnalytics> {
        // Receives the analytics manager resolved by type, and a new instance is created per
        // injection.
        CheckVersionAnalytics(
            analyticsManager = get(),
        )
    }

    // Navigator
    factory<CheckVersionNavigator> { (navController: NavController) ->
        CheckVersionNavigator(
            navController = navController,
            analytics = get(),
            appStoreOpener = get(),
            navigationResultManager = get(),
        )
    }

    // Other
    factory<AppStoreOpener> {
        // Its single positional dependency is resolved by type from the graph.
        AppStoreOpener(get())
    }

    factory<CheckVersionWidgetProvider> {
        // The opener and analytics are resolved once per provider instance and then captured by
        // every invocation of the returned object.
        val appStoreOpener = get<AppStoreOpener>()
        val analytics = get<CheckVersionAnalytics>()

        object : CheckVersionWidgetProvider {
            @Composable
            override fun invoke(
                info: CheckVersionInfo,
                source: String?,
                onClick: (() -> Unit)?,
                modifier: Modifier,
            ) {
                // Read during composition so that the click lambda captures a valid Context.
                val context = LocalContext.current
                CheckVersionWidget(
                    info = info,
                    onUpdateClick = {
                        val isOpened = appStoreOpener.open(
                            context = context,
                            googlePlayLink = info.googlePlayLink,
                            appGalleryLink = info.appGalleryLink
                        )

                        if (isOpened) {
                            // Logged only when the opener reports success, and isForce is always
                            // true here whatever the info says.
                            analytics.updateApp(isForce = true, source = source)
                        }
                    },
                    onSecondaryClick = onClick,
                    modifier = modifier,
                )
            }
        }
    }
}
