/*
 * Wires the card and Epay features into Koin: both data sources come from one named Retrofit, and
 * the repositories are built on top of them. Repositories and data sources are singles, one shared
 * instance per container, while mappers and the navigator are factories, rebuilt on every lookup.
 */
package kz.zalvafen.mfs.common.di

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.common.data.mapper.CardApiModelMapper
import kz.zalvafen.mfs.common.data.mapper.CardsWrapperApiModelMapper
import kz.zalvafen.mfs.common.data.network.CardDataSource
import kz.zalvafen.mfs.common.data.network.EpayCardDataSource
import kz.zalvafen.mfs.common.data.repository.DefaultCardRepository
import kz.zalvafen.mfs.common.data.repository.DefaultEpayCardRepository
import kz.zalvafen.mfs.common.domain.repository.CardRepository
import kz.zalvafen.mfs.common.domain.repository.EpayCardRepository
import kz.zalvafen.mfs.common.presentation.mapper.button.ButtonDvoMapper
import kz.zalvafen.mfs.common.presentation.mapper.card.CardToCardUiMapper
import kz.zalvafen.mfs.common.presentation.mapper.card.CardUiToCardMapper
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.common.presentation.navigation.closeable.RouterCloseableNavigator
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.create

const val NAME_ROUTER_CLOSEABLE_NAVIGATOR = "RouterCloseableNavigator"
const val NETWORK_SERVICE = "mfs_retrofit"

val commonModule = module {
    // Retrofit's reified create() returns a generated proxy implementing the interface; resolution
    // fails unless some loaded module supplies a Retrofit under this qualifier.
    single<EpayCardDataSource> { get<Retrofit>(named(NETWORK_SERVICE)).create() }
    single<CardDataSource> { get<Retrofit>(named(NETWORK_SERVICE)).create() }

    // The bind lets callers ask for the CardRepository interface and receive this same single.
    single { DefaultCardRepository(get<CardDataSource>(), get<CardsWrapperApiModelMapper>()) } bind CardRepository::class
    single { DefaultEpayCardRepository(get<EpayCardDataSource>(), get<UserSessionRepository>()) } bind EpayCardRepository::class

    factory { CardApiModelMapper() }
    // get() resolves the CardApiModelMapper factory above, so each wrapper mapper gets its own
    // fresh item mapper.
    factory { CardsWrapperApiModelMapper(get()) }

    factory { CardToCardUiMapper() }
    factory { CardUiToCardMapper() }
    factory { ButtonDvoMapper() }

    // As a factory, every lookup builds a new navigator over the current Router and
    // NavigationResultManager.
    factory(named(NAME_ROUTER_CLOSEABLE_NAVIGATOR)) {
        RouterCloseableNavigator(
            router = get<Router>(),
            navigationResultManager = get<NavigationResultManager>()
        )
    } bind CloseableNavigator::class
}
