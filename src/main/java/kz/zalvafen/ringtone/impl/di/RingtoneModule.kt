/*
 * Wires the ringtone feature into Koin: a Retrofit-backed network source feeds one shared
 * repository, mappers and analytics are built fresh per request, and each screen's view model is
 * built from a launcher passed in by the caller. The list, artist, search, expanded-player and
 * plug view models get their player from a scope opened by its fixed id, RingtonesViewModel's
 * class name. So one RingtonePlayerController is shared across those screens while that scope
 * stays open. Definitions are resolved lazily, so a dependency missing from the graph fails only
 * when something first asks for it.
 */
package kz.zalvafen.ringtone.impl.di

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.navigation.MfsRefillExternalNavigator
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.page.api.domain.repository.PageRepository
import kz.zalvafen.ringtone.api.presentation.analytics.RingtoneAnalytics
import kz.zalvafen.ringtone.api.presentation.screen.list.RingtoneListLauncher
import kz.zalvafen.ringtone.api.presentation.screen.main.RingtonesLauncher
import kz.zalvafen.ringtone.impl.data.mapper.ArtistApiModelMapper
import kz.zalvafen.ringtone.impl.data.mapper.RingtoneStatusApiModelMapper
import kz.zalvafen.ringtone.impl.data.mapper.RingtonesApiModelMapper
import kz.zalvafen.ringtone.impl.data.mapper.SearchApiModelMapper
import kz.zalvafen.ringtone.impl.data.mapper.ServiceParamApiMapper
import kz.zalvafen.ringtone.impl.data.mapper.SetRingtoneDataApiModelMapper
import kz.zalvafen.ringtone.impl.data.repository.DefaultRingtonesRepository
import kz.zalvafen.ringtone.impl.data.source.remote.RingtoneNetworkDataSource
import kz.zalvafen.ringtone.impl.data.source.remote.ServiceResponseExceptionHandler
import kz.zalvafen.ringtone.impl.domain.repository.RingtonesRepository
import kz.zalvafen.ringtone.impl.presentation.analytics.DefaultRingtoneAnalytics
import kz.zalvafen.ringtone.impl.presentation.mapper.MenuItemDvoMapper
import kz.zalvafen.ringtone.impl.presentation.mapper.RingtonePrimaryButtonDvoMapper
import kz.zalvafen.ringtone.impl.presentation.navigation.RingtoneNavigator
import kz.zalvafen.ringtone.impl.presentation.screen.artist.RingtoneArtistLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.artist.RingtoneArtistViewModel
import kz.zalvafen.ringtone.impl.presentation.screen.list.RingtoneListViewModel
import kz.zalvafen.ringtone.impl.presentation.screen.main.RingtonesViewModel
import kz.zalvafen.ringtone.impl.presentation.screen.menu.RingtoneMenuLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.menu.RingtoneMenuViewModel
import kz.zalvafen.ringtone.impl.presentation.screen.my.MyRingtoneLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.my.MyRingtoneViewModel
import kz.zalvafen.ringtone.impl.presentation.screen.player.RingtonePlayerController
import kz.zalvafen.ringtone.impl.presentation.screen.player.expanded.ExpandedPlayerLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.player.expanded.ExpandedPlayerViewModel
import kz.zalvafen.ringtone.impl.presentation.screen.plug.PlugRingtoneLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.plug.PlugRingtoneViewModel
import kz.zalvafen.ringtone.impl.presentation.screen.search.RingtoneSearchLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.search.RingtoneSearchViewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import retrofit2.Retrofit

val ringtoneModule =
    module {

        // Needs a Retrofit instance in the graph; the interface proxy is created once and reused
        // by the repository.
        single { get<Retrofit>().create(RingtoneNetworkDataSource::class.java) }
        // Single instance, so every view model works against the same repository object.
        // OperatorType, PageRepository and UserSessionRepository are not declared in this module
        // and must be resolvable from the graph at first use.
        single<RingtonesRepository> {
            DefaultRingtonesRepository(
                pageRepository = get(),
                ringtoneNetworkDataSource = get(),
                ringtonesApiModelMapper = get(),
                artistApiModelMapper = get(),
                searchApiModelMapper = get(),
                ringtoneStatusApiModelMapper = get(),
                serviceParamApiMapper = get(),
                serviceResponseExceptionHandler = get(),
                setRingtoneDataApiModelMapper = get(),
                operatorType = get(),
                userSessionRepository = get()
            )
        }

        // Each factory builds a new mapper on every get, so the repository and the exception
        // handler each hold their own instances.
        factory { ArtistApiModelMapper() }
        factory { SearchApiModelMapper() }
        factory { RingtonesApiModelMapper() }
        factory { RingtoneStatusApiModelMapper() }
        factory { ServiceParamApiMapper() }
        factory { SetRingtoneDataApiModelMapper() }
        // Gets its own ServiceParamApiMapper, separate from the one the repository receives.
        factory { ServiceResponseExceptionHandler(serviceParamApiMapper = get()) }

        // Bound to the RingtoneAnalytics interface, so view models ask for that type, not the
        // default class.
        factory<RingtoneAnalytics> { DefaultRingtoneAnalytics(analyticsManager = get()) }

        // The player controller is shared through the scope keyed by RingtonesViewModel's class name
        factory { (launcher: RingtonesLauncher) ->
            RingtonesViewModel(
                launcher = launcher,
                ringtonesRepository = get(),
                playerController = getKoin().getOrCreateScope<RingtonesViewModel>(RingtonesViewModel::class.java.name).get(),
                ringtoneAnalytics = get()
            )
        }

        // The launcher comes from parametersOf at the call site; resolving without a
        // RingtoneListLauncher fails. The player comes from the same scope id as in
        // RingtonesViewModel, so both screens control one player.
        factory { (launcher: RingtoneListLauncher) ->
            RingtoneListViewModel(
                launcher = launcher,
                ringtonesRepository = get(),
                playerController = getKoin().getOrCreateScope<RingtonesViewModel>(RingtonesViewModel::class.java.name).get(),
                ringtoneAnalytics = get()
            )
        }

        // Needs no player or analytics; it only reads the repository and maps menu items.
        factory { (launcher: RingtoneMenuLauncher) ->
            RingtoneMenuViewModel(
                launcher = launcher,
                ringtonesRepository = get(),
                menuItemDvoMapper = get()
            )
        }

        // Shares the scoped player through the same scope id, so playback started here is the same
        // playback seen on the other screens.
        factory { (launcher: RingtoneArtistLauncher) ->
            RingtoneArtistViewModel(
                launcher = launcher,
                ringtonesRepository = get(),
                playerController = getKoin().getOrCreateScope<RingtonesViewModel>(RingtonesViewModel::class.java.name).get(),
                ringtoneAnalytics = get()
            )
        }

        // Same shared player as the other screens; a new view model is built on every request with
        // the given launcher.
        factory { (launcher: RingtoneSearchLauncher) ->
            RingtoneSearchViewModel(
                launcher = launcher,
                ringtonesRepository = get(),
                playerController = getKoin().getOrCreateScope<RingtonesViewModel>(RingtonesViewModel::class.java.name).get(),
                ringtoneAnalytics = get()
            )
        }

        // Adds the primary-button mapper on top of the shared player, repository and analytics.
        factory { (launcher: ExpandedPlayerLauncher) ->
            ExpandedPlayerViewModel(
                launcher = launcher,
                ringtonesRepository = get(),
                ringtonePrimaryButtonDvoMapper = get(),
                playerController = getKoin().getOrCreateScope<RingtonesViewModel>(RingtonesViewModel::class.java.name).get(),
                ringtoneAnalytics = get()
            )
        }

        // The only view model here that takes OperatorType directly, next to the shared player.
        factory { (launcher: PlugRingtoneLauncher) ->
            PlugRingtoneViewModel(
                operatorType = get(),
                launcher = launcher,
                ringtonesRepository = get(),
                playerController = getKoin().getOrCreateScope<RingtonesViewModel>(RingtonesViewModel::class.java.name).get(),
                ringtoneAnalytics = get()
            )
        }

        // Only the launcher and repository; it has no player access.
        factory { (launcher: MyRingtoneLauncher) ->
            MyRingtoneViewModel(
                launcher = launcher,
                ringtonesRepository = get()
            )
        }

        // The same NavController is passed on through parametersOf to resolve mfsNavigator, so
        // both navigators drive one back stack.
        factory { (navController: NavController) ->
            RingtoneNavigator(
                navController = navController,
                navigationResultManager = get(),
                mfsNavigator = get { parametersOf(navController) },
            )
        }

        // Presentation mappers are factories, so each view model that asks gets a new instance.
        factory { MenuItemDvoMapper() }
        factory { RingtonePrimaryButtonDvoMapper() }

        // Declares the scope type; the scope instance itself comes from getOrCreateScope with the
        // class-name id above. Any caller using that id reuses the open scope, and after it is
        // closed the next call creates a new scope and a new controller.
        scope<RingtonesViewModel> {
            // Scoped, so there is one controller per scope instance, not one per view model.
            scoped {
                // The coroutine scope stands alone, not tied to any view model's lifecycle.
                // SupervisorJob keeps one failed child from cancelling the rest, and
                // Dispatchers.Default runs that work off the main thread.
                RingtonePlayerController(
                    applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
                )
            }
        }
    }
