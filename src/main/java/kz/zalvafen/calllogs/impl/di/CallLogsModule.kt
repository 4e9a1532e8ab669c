/*
 * Registers the call logs feature's dependencies in one Koin module. Data flows from a
 * Retrofit-built network source through mapper-backed repositories into the screen view models.
 * Repositories and the network source are singletons shared by every view model. Mappers,
 * analytics and the navigator are rebuilt on each injection. The player controller is bound twice:
 * once in a scope keyed to CallLogsViewModel, which the logs and transcription screens share, and
 * once as a plain factory.
 */
package kz.zalvafen.calllogs.impl.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kz.zalvafen.calllogs.api.presentation.analytics.CallLogsAnalytics
import kz.zalvafen.calllogs.api.presentation.screen.call.logs.CallLogsLauncher
import kz.zalvafen.calllogs.impl.data.mapper.ChunksApiModelMapper
import kz.zalvafen.calllogs.impl.data.mapper.EmptyStateApiModelMapper
import kz.zalvafen.calllogs.impl.data.mapper.RecordsApiModelMapper
import kz.zalvafen.calllogs.impl.data.mapper.SnackbarApiModelMapper
import kz.zalvafen.calllogs.impl.data.repository.DefaultCallLogsRepository
import kz.zalvafen.calllogs.impl.data.repository.DefaultContactsRepository
import kz.zalvafen.calllogs.impl.data.repository.DefaultTranscriptionRepository
import kz.zalvafen.calllogs.impl.data.source.remote.CallLogsNetworkDataSource
import kz.zalvafen.calllogs.impl.domain.repository.CallLogsRepository
import kz.zalvafen.calllogs.impl.domain.repository.ContactsRepository
import kz.zalvafen.calllogs.impl.domain.repository.TranscriptionRepository
import kz.zalvafen.calllogs.impl.presentation.analytics.DefaultCallLogsAnalytics
import kz.zalvafen.calllogs.impl.presentation.navigator.CallLogsNavigator
import kz.zalvafen.calllogs.impl.presentation.screen.call.filter.RecordFilterLauncher
import kz.zalvafen.calllogs.impl.presentation.screen.call.filter.RecordFilterViewModel
import kz.zalvafen.calllogs.impl.presentation.screen.call.logs.CallLogsViewModel
import kz.zalvafen.calllogs.impl.presentation.screen.call.menu.RecordMenuLauncher
import kz.zalvafen.calllogs.impl.presentation.screen.call.menu.RecordMenuViewModel
import kz.zalvafen.calllogs.impl.presentation.screen.contact.list.ContactsViewModel
import kz.zalvafen.calllogs.impl.presentation.screen.menu.ContactMenuLauncher
import kz.zalvafen.calllogs.impl.presentation.screen.menu.ContactMenuViewModel
import kz.zalvafen.calllogs.impl.presentation.screen.player.collapsed.DefaultPlayerController
import kz.zalvafen.calllogs.impl.presentation.screen.player.collapsed.PlayerController
import kz.zalvafen.calllogs.impl.presentation.screen.transcription.TranscriptionLauncher
import kz.zalvafen.calllogs.impl.presentation.screen.transcription.TranscriptionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

internal const val TELE2_PATH = "call-record"
internal const val TALREVIA_PATH = "call-record-talrevia"

val callLogsModule = module {
    // Retrofit builds an implementation of the interface, and the result is kept as one instance.
    // A Retrofit binding must be resolvable from the container when this is first requested.
    single<CallLogsNetworkDataSource> { get<Retrofit>().create(CallLogsNetworkDataSource::class.java) }

    // The mappers are factories, so each repository gets its own instance. This mapper depends on
    // the singleton ContactsRepository, so it reaches the same contacts state as everything else.
    factory { RecordsApiModelMapper(contactsRepository = get()) }
    factory { EmptyStateApiModelMapper() }
    factory { ChunksApiModelMapper() }
    factory { SnackbarApiModelMapper() }

    // This is a singleton, so every view model that asks for CallLogsRepository shares one
    // instance. operatorType and userSessionRepository are resolved by type from other modules.
    single<CallLogsRepository> {
        DefaultCallLogsRepository(
            contactsRepository = get(),
            callLogsNetworkDataSource = get(),
            recordsApiModelMapper = get(),
            snackbarApiModelMapper = get(),
            emptyStateApiModelMapper = get(),
            operatorType = get(),
            userSessionRepository = get(),
        )
    }

    single<ContactsRepository> {
        DefaultContactsRepository(
            callLogsNetworkDataSource = get(),
            snackbarApiModelMapper = get(),
            userSessionRepository = get(),
            operatorType = get(),
        )
    }

    single<TranscriptionRepository> {
        DefaultTranscriptionRepository(
            callLogsNetworkDataSource = get(),
            chunksApiModelMapper = get(),
            operatorType = get(),
            userSessionRepository = get(),
        )
    }

    // A scoped binding lives as long as its scope, so every lookup through the same scope instance
    // returns one controller. SupervisorJob keeps one failed child coroutine from cancelling the
    // controller's other work. Dispatchers.Default keeps that work off the main thread.
    scope<CallLogsViewModel> {
        scoped<PlayerController> { DefaultPlayerController(CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
    }

    factory<CallLogsAnalytics> { DefaultCallLogsAnalytics(get()) }

    factory {
        CallLogsNavigator(
            router = get(),
            appConfigProvider = get(),
            navigationResultManager = get(),
        )
    }

    // Unscoped requests for PlayerController get a new controller with its own coroutine scope
    // each time. That controller is separate from the scoped one.
    factory<PlayerController> { DefaultPlayerController(CoroutineScope(SupervisorJob() + Dispatchers.Default)) }

    // The player controller is shared through the call logs screen scope
    viewModel { (launcher: CallLogsLauncher) ->
        CallLogsViewModel(
            launcher,
            get(),
            getKoin().getOrCreateScope<CallLogsViewModel>(CallLogsViewModel::class.java.name).get(),
            get(),
            get(),
            get(),
        )
    }
    // The filter screen needs only its launcher and takes nothing from the container.
    viewModel { (launcher: RecordFilterLauncher) -> RecordFilterViewModel(launcher) }
    // The launcher comes from parameters supplied by the caller. The scope id is the
    // CallLogsViewModel class name, a fixed string, so getOrCreateScope returns the same scope the
    // logs screen uses. The transcription screen therefore controls the same player.
    viewModel { (launcher: TranscriptionLauncher) ->
        TranscriptionViewModel(
            launcher,
            get(),
            getKoin().getOrCreateScope<CallLogsViewModel>(CallLogsViewModel::class.java.name).get(),
            get(),
        )
    }
    viewModel { (launcher: RecordMenuLauncher) -> RecordMenuViewModel(launcher, get(), get(), get()) }
    // Unlike the other screens, this one takes no launcher, so it is created without caller
    // parameters.
    viewModel { ContactsViewModel(get(), get()) }
    viewModel { (launcher: ContactMenuLauncher) -> ContactMenuViewModel(launcher, get(), get(), get()) }
}
