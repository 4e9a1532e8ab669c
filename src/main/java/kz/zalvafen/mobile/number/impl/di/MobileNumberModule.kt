/*
 * Registers the mobile number feature's network, data, mapping, navigation and ViewModel
 * definitions with Koin. The Retrofit-created network data source is held as one shared instance,
 * and the two repositories are singletons exposed through their interfaces. Mappers, error
 * handling, analytics and navigators are rebuilt on every request. ViewModels obtain these through
 * get(), and four of them also take a launcher that the injecting screen passes as a parameter.
 * Koin resolves definitions lazily, so order inside the block does not matter; what matters is
 * that every requested type is registered among the loaded modules.
 */
package kz.zalvafen.mobile.number.impl.di

import kz.zalvafen.mobile.number.api.domain.repository.MobileNumbersRepository
import kz.zalvafen.mobile.number.api.presentation.screen.document.DocumentVerificationLauncher
import kz.zalvafen.mobile.number.impl.data.ApiErrorHandler
import kz.zalvafen.mobile.number.impl.data.ErrorResponseParser
import kz.zalvafen.mobile.number.impl.data.mapper.ClientVerifyApiModelMapper
import kz.zalvafen.mobile.number.impl.data.mapper.MobileNumbersOrderRequestApiModelMapper
import kz.zalvafen.mobile.number.impl.data.mapper.ScannedDocumentDataMapper
import kz.zalvafen.mobile.number.impl.data.repository.DefaultDocumentVerificationRepository
import kz.zalvafen.mobile.number.impl.data.repository.DefaultMobileNumbersRepository
import kz.zalvafen.mobile.number.impl.data.source.remote.MobileNumberNetworkDataSource
import kz.zalvafen.mobile.number.impl.domain.repository.DocumentVerificationRepository
import kz.zalvafen.mobile.number.impl.presentation.analytics.DocumentVerificationAnalytics
import kz.zalvafen.mobile.number.impl.presentation.mapper.ScannedDocumentMapper
import kz.zalvafen.mobile.number.impl.presentation.navigation.DocumentVerificationNavigator
import kz.zalvafen.mobile.number.impl.presentation.navigation.FaceVerificationInfoPageNavigator
import kz.zalvafen.mobile.number.impl.presentation.navigation.JustificationNavigator
import kz.zalvafen.mobile.number.impl.presentation.navigation.SelectJustificationNavigator
import kz.zalvafen.mobile.number.impl.presentation.navigation.UserVerificationFailureNavigator
import kz.zalvafen.mobile.number.impl.presentation.navigation.UserVerificationSuccessPageNavigator
import kz.zalvafen.mobile.number.impl.presentation.screen.document.DocumentVerificationViewModel
import kz.zalvafen.mobile.number.impl.presentation.screen.face.FaceVerificationInfoLauncher
import kz.zalvafen.mobile.number.impl.presentation.screen.face.FaceVerificationInfoViewModel
import kz.zalvafen.mobile.number.impl.presentation.screen.failure.UserVerificationFailurePageViewModel
import kz.zalvafen.mobile.number.impl.presentation.screen.justification.JustificationLauncher
import kz.zalvafen.mobile.number.impl.presentation.screen.justification.JustificationViewModel
import kz.zalvafen.mobile.number.impl.presentation.screen.justification.SelectJustificationLauncher
import kz.zalvafen.mobile.number.impl.presentation.screen.justification.select.SelectJustificationBottomSheetViewModel
import kz.zalvafen.mobile.number.impl.presentation.screen.success.UserVerificationSuccessPageViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Top-level value, so the application can add it to the module list it gives Koin at startup.
 */
val mobileNumberModule = module {
    single<MobileNumberNetworkDataSource> {
        // Uses the Retrofit instance registered under the "EshopRetrofit" qualifier. If none is
        // registered under that name, Koin throws when this singleton is first requested.
        get<Retrofit>(named("EshopRetrofit")).create(MobileNumberNetworkDataSource::class.java)
    }
    // factory yields a new instance on each injection, so these objects share no state between
    // consumers.
    factory { ErrorResponseParser() }
    factory { ApiErrorHandler(errorResponseParser = get()) }
    factory { ScannedDocumentDataMapper() }
    factory { ScannedDocumentMapper() }
    factory { MobileNumbersOrderRequestApiModelMapper() }
    // buttonApiModelMapper is resolved by type from any definition loaded into the running Koin
    // application.
    factory { ClientVerifyApiModelMapper(buttonApiModelMapper = get()) }
    factory { DocumentVerificationAnalytics(get()) }
    // singleOf calls the constructor reference and resolves each argument with get(). bind makes
    // that same single instance available when the interface type is requested.
    singleOf(::DefaultDocumentVerificationRepository).bind<DocumentVerificationRepository>()
    singleOf(::DefaultMobileNumbersRepository).bind<MobileNumbersRepository>()
    // factoryOf resolves the navigator's constructor arguments on each request, so every consumer
    // gets its own navigator.
    factoryOf(::DocumentVerificationNavigator)
    factoryOf(::FaceVerificationInfoPageNavigator)
    factoryOf(::UserVerificationFailureNavigator)
    factoryOf(::UserVerificationSuccessPageNavigator)
    factoryOf(::JustificationNavigator)
    factoryOf(::SelectJustificationNavigator)
    // The launcher is the first injection parameter, which the screen must pass, for example with
    // parametersOf(launcher); destructuring fails if none is given. The ViewModel is kept in the
    // owner's ViewModelStore, so this lambda runs again only when a store lacks one.
    viewModel { (launcher: DocumentVerificationLauncher) ->
        DocumentVerificationViewModel(
            launcher = launcher,
            verificationRepository = get(),
            scannedDocumentMapper = get(),
            pageTemplateRepository = get(),
            currentSaleOrderRepository = get(),
            mnpLocalStorageRepository = get(),
        )
    }
    // operatorType is resolved by type alone, so exactly one matching definition must be loaded.
    viewModel { (launcher: FaceVerificationInfoLauncher) ->
        FaceVerificationInfoViewModel(
            pageTemplateRepository = get(),
            documentVerificationRepository = get(),
            featureToggleRepository = get(),
            operatorType = get(),
            currentSaleOrderRepository = get(),
            mnpLocalStorageRepository = get(),
            launcher = launcher,
        )
    }
    viewModel { (launcher: JustificationLauncher) ->
        JustificationViewModel(
            launcher = launcher,
            documentVerificationRepository = get(),
            currentSaleOrderRepository = get(),
            mnpLocalStorageRepository = get(),
        )
    }
    // The lambda destructures a SelectJustificationLauncher, so injection must supply one as the
    // first parameter.
    viewModel { (launcher: SelectJustificationLauncher) ->
        SelectJustificationBottomSheetViewModel(
            eshopDocumentVerificationRepository = get(),
        )
    }
    // Takes no injection parameters, so it can be injected without parametersOf; its analytics
    // dependency is a fresh factory instance.
    viewModel {
        UserVerificationSuccessPageViewModel(
            documentVerificationAnalytics = get(),
            currentSaleOrderRepository = get(),
            mnpLocalStorageRepository = get(),
        )
    }
    viewModel {
        UserVerificationFailurePageViewModel(
            mnpLocalStorageRepository = get(),
            currentSaleOrderRepository = get(),
            documentVerificationAnalytics = get(),
        )
    }
}
