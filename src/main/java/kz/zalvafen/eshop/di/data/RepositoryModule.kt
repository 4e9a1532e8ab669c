/*
 * Declares, with Koin's DSL, how the e-shop repositories and their local data sources are built
 * and under which interfaces callers can request them. Each definition is a singleton whose
 * constructor arguments are filled by get(), which looks up other definitions by type. The
 * mappers, network data sources and storage they need must therefore be registered in some loaded
 * module. The local sources all take the SharedPreferences registered under the
 * "EshopSharedPreferences" name, and several repositories reuse the router local storage
 * repository.
 */
package kz.zalvafen.eshop.di.data

import kz.zalvafen.eshop.data.repository.DefaultCurrentSaleOrderRepository
import kz.zalvafen.eshop.data.repository.DefaultEshopCartRepository
import kz.zalvafen.eshop.data.repository.DefaultEshopMobileNumbersCartRepository
import kz.zalvafen.eshop.data.repository.DefaultEshopMobileNumbersCatalogueRepository
import kz.zalvafen.eshop.data.repository.DefaultEshopOrderRepository
import kz.zalvafen.eshop.data.repository.DefaultEshopOtpRepository
import kz.zalvafen.eshop.data.repository.DefaultEshopProductRepository
import kz.zalvafen.eshop.data.repository.DefaultRentRouterLocalStorageRepository
import kz.zalvafen.eshop.data.repository.DefaultVerificationRepository
import kz.zalvafen.eshop.data.source.MobileNumbersLocalDataSource
import kz.zalvafen.eshop.data.source.local.DefaultEshopTemporaryStorage
import kz.zalvafen.eshop.data.source.local.DefaultEshopTemporaryStorageConfig
import kz.zalvafen.eshop.data.source.local.RentRouterLocalDataSource
import kz.zalvafen.eshop.domain.repository.EshopCartRepository
import kz.zalvafen.eshop.domain.repository.EshopMobileNumbersCartRepository
import kz.zalvafen.eshop.domain.repository.EshopMobileNumbersCatalogueRepository
import kz.zalvafen.eshop.domain.repository.EshopOrderRepository
import kz.zalvafen.eshop.domain.repository.EshopProductRepository
import kz.zalvafen.eshop.domain.repository.RentRouterLocalStorageRepository
import kz.zalvafen.eshop.domain.repository.RouterOtpRepository
import kz.zalvafen.eshop.domain.repository.VerificationRepository
import kz.zalvafen.eshop.domain.source.local.EshopTemporaryStorageConfig
import kz.zalvafen.libraries.common.domain.repository.EshopOtpRepository
import kz.zalvafen.libraries.common.domain.source.local.EshopTemporaryStorage
import kz.zalvafen.payment.api.domain.repository.CurrentSaleOrderRepository
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * createdAtStart = false leaves each single unbuilt until it is first requested, so a missing or
 * mistyped dependency shows up only at that first lookup, not at startup.
 */
val repositoryModule = module(createdAtStart = false) {

    // single keeps one instance per Koin context, and bind also makes it available as
    // EshopProductRepository, which is how the domain layer reaches this class.
    single {
        DefaultEshopProductRepository(
            networkDataSource = get(),
            eshopLocalStorageRepository = get(),
            productListApiModelMapper = get(),
            brandApiModelMapper = get(),
            categoryMainApiModelMapper = get(),
            storageApiModelMapper = get(),
            productDetailsApiModelMapper = get(),
            scoringPriceCalculationApiModelMapper = get()
        )
    } bind EshopProductRepository::class

    // Takes three network sources and two local storage repositories; each get() resolves by the
    // parameter's declared type, so the named arguments only keep the mapping readable and guard
    // against swapped positions.
    single {
        DefaultEshopCartRepository(
            cartNetworkDataSource = get(),
            catalogNetworkDataSource = get(),
            ordersNetworkDataSource = get(),
            eshopLocalStorageRepository = get(),
            rentRouterLocalStorageRepository = get(),
            calculatedProductPriceApiModelMapper = get(),
            createDeviceOrderRequestApiModelMapper = get(),
            giftApiModelMapper = get(),
            deviceCalculatedPriceApiModelMapper = get(),
            createScoringCartRequestApiModelMapper = get(),
            scoringCartApiModelMapper = get(),
            cartTypeApiModelMapper = get()
        )
    } bind EshopCartRepository::class

    single {
        DefaultEshopOrderRepository(
            eshopNetworkDataSource = get(),
            eshopLocalStorageRepository = get(),
            shopOrderDetailsApiModelMapper = get(),
            mnpOrderDetailsApiModelMapper = get(),
            mobileNumberSaleOrderDetailsApiModelMapper = get(),
            orderApiModelMapper = get()
        )
    } bind EshopOrderRepository::class

    single {
        DefaultEshopMobileNumbersCartRepository(
            cartNetworkDataSource = get(),
            calculatedPriceApiModelMapper = get(),
            eshopLocalStorageRepository = get()
        )
    } bind EshopMobileNumbersCartRepository::class

    // Its mobile-number local source is defined further down; definition order inside a module
    // does not matter because Koin resolves on demand.
    single {
        DefaultCurrentSaleOrderRepository(
            mobileNumbersLocalDataSource = get()
        )
    } bind CurrentSaleOrderRepository::class

    single {
        DefaultRentRouterLocalStorageRepository(
            rentRouterLocalDataSource = get()
        )
    } bind RentRouterLocalStorageRepository::class

    // With no bind, this source can be requested only by its concrete class. The qualifier string
    // must match the one used where the SharedPreferences is declared, or the lookup fails.
    single {
        MobileNumbersLocalDataSource(
            sharedPreferences = get(named("EshopSharedPreferences"))
        )
    }

    // Plain shared preferences first, encrypted ones second
    single {
        // Arguments here are positional, so swapping the two get() calls changes which instance
        // goes where. Only the first is qualified; the second takes the unqualified definition of
        // its parameter type.
        RentRouterLocalDataSource(
            get(named("EshopSharedPreferences")),
            get()
        )
    }

    single {
        DefaultEshopMobileNumbersCatalogueRepository(
            catalogNetworkDataSource = get(),
            categoryApiModelMapper = get(),
            mobileNumberApiModelMapper = get()
        )
    } bind EshopMobileNumbersCatalogueRepository::class

    // The type argument registers this single under VerificationRepository itself, so unlike the
    // bind-based entries it cannot be requested as DefaultVerificationRepository.
    single<VerificationRepository> {
        DefaultVerificationRepository(
            verificationNetworkDataSource = get(),
            isAbonentApiModelMapper = get(),
            scoringInfoApiModelMapper = get(),
            verificationResultApiModelMapper = get(),
            rentRouterApiModelMapper = get(),
            base64Decoder = get(),
            rentRouterLocalStorageRepository = get(),
            apiErrorHandler = get()
        )
    }

    // Makes the OTP repository available through the EshopOtpRepository interface from the common
    // library.
    single {
        DefaultEshopOtpRepository(
            eshopOtpNetworkDataSource = get(),
            eshopOtpApiModelMapper = get(),
            otpRequestApiModelMapper = get(),
            rentOtpResponseApiModelMapper = get(),
            rentRouterLocalStorageRepository = get(),
            eshopLocalStorageRepository = get(),
            otpApiErrorHandler = get()
        )
    } bind EshopOtpRepository::class

    // Same constructor and dependencies as the definition above, but a separate single bound to
    // RouterOtpRepository instead of EshopOtpRepository.
    single {
        DefaultEshopOtpRepository(
            eshopOtpNetworkDataSource = get(),
            eshopOtpApiModelMapper = get(),
            otpRequestApiModelMapper = get(),
            rentOtpResponseApiModelMapper = get(),
            rentRouterLocalStorageRepository = get(),
            eshopLocalStorageRepository = get(),
            otpApiErrorHandler = get()
        )
    } bind RouterOtpRepository::class

    // Has no dependencies; binding it to EshopTemporaryStorageConfig lets the storage below
    // receive it from a plain get() when its parameter has that type.
    single {
        DefaultEshopTemporaryStorageConfig()
    } bind EshopTemporaryStorageConfig::class

    single {
        // Uses the same named SharedPreferences as the mobile-number and router sources, so all
        // three work on one preferences instance.
        DefaultEshopTemporaryStorage(
            sharedPreferences = get(named("EshopSharedPreferences")),
            eshopTemporaryStorageConfig = get()
        )
    } bind EshopTemporaryStorage::class
}
