/*
 * Registers the mobile number porting feature's bindings in a Koin module. A Retrofit-backed
 * network source and a SharedPreferences-backed local source are singletons, and so are the
 * repositories built from them. View models get those repositories by type, along with other types
 * resolved from the graph. Analytics and navigators are factories, so each request gets a new
 * instance. Resolution fails at runtime unless some loaded module supplies the named Retrofit, the
 * named SharedPreferences and every other type requested here.
 */
package kz.zalvafen.mnp.impl.di

import android.content.SharedPreferences
import kz.zalvafen.mnp.api.domain.repository.MnpLocalStorageRepository
import kz.zalvafen.mnp.impl.data.repository.DefaultMnpLocalStorageRepository
import kz.zalvafen.mnp.impl.data.repository.DefaultMnpRepository
import kz.zalvafen.mnp.impl.data.source.local.EshopMnpLocalDataSource
import kz.zalvafen.mnp.impl.data.source.remote.MnpNetworkDataSource
import kz.zalvafen.mnp.impl.domain.repository.MnpRepository
import kz.zalvafen.mnp.impl.presentation.analytics.MnpAnalytics
import kz.zalvafen.mnp.impl.presentation.navigation.MnpCartPageNavigator
import kz.zalvafen.mnp.impl.presentation.navigation.MnpInfoPageNavigator
import kz.zalvafen.mnp.impl.presentation.navigation.MnpOtpNavigator
import kz.zalvafen.mnp.impl.presentation.navigation.PhoneNumberPortingPageNavigator
import kz.zalvafen.mnp.impl.presentation.screen.cart.MnpCartViewModel
import kz.zalvafen.mnp.impl.presentation.screen.info.MnpInfoViewModel
import kz.zalvafen.mnp.impl.presentation.screen.porting.PhoneNumberPortingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val mnpModule = module {

    //region Data layer

    single<MnpNetworkDataSource> {
        // The qualifier must match the registered Retrofit's name. Being a single, the service
        // implementation is created once and reused.
        get<Retrofit>(named("EshopRetrofit")).create(MnpNetworkDataSource::class.java)
    }

    single {
        EshopMnpLocalDataSource(
            sharedPreferences = get<SharedPreferences>(named("EshopSharedPreferences"))
        )
    }

    // singleOf fills constructor parameters by type. bind also exposes the same instance under the
    // interface that the view models request.
    singleOf(::DefaultMnpLocalStorageRepository) bind MnpLocalStorageRepository::class

    singleOf(::DefaultMnpRepository) bind MnpRepository::class

    //endregion

    //region Analytics

    factoryOf(::MnpAnalytics)

    //endregion

    //region Presentation layer
    viewModel {
        // Each argument is resolved by its parameter type. The cart and porting view models
        // receive the same repository singletons.
        MnpCartViewModel(
            mnpRepository = get(),
            mnpLocalStorageRepository = get(),
            selfPickupUiModelToAddressDataMapper =get(),
            mnpAnalytics =get(),
            temporaryStorageRepository =get(),
            deliveryRepository =get(),
            tariffRepository =get(),
            mobileNumbersRepository =get()
        )
    }

    viewModel {
        PhoneNumberPortingViewModel(
            mnpRepository = get(),
            mnpLocalStorageRepository = get(),
            mnpAnalytics = get()
        )
    }

    viewModel {
        MnpInfoViewModel(
            pageTemplateRepository = get()
        )
    }
    //endregion

    //region Navigation

    factoryOf(::MnpCartPageNavigator)
    // A factory, so every injection gets a new navigator.
    factoryOf(::MnpInfoPageNavigator)
    factoryOf(::PhoneNumberPortingPageNavigator)
    factoryOf(::MnpOtpNavigator)

    //endregion
}
