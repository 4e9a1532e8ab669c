/*
 * Registers the resource transfer feature's dependencies in a Koin module. These are a
 * Retrofit-backed network data source, the API model mappers, the repositories built from them,
 * and the view models, navigators and analytics used by the screens. Repositories and the data
 * source are singles, shared for the life of the Koin container. Mappers, view models and
 * navigators are factories, built anew on each request. Most constructor arguments are positional
 * get() calls that Koin resolves by the expected parameter type, and the module is handed out
 * through getResourceTransferModule for loading.
 */
package kz.talrevia.resource.transfer.impl.di

import kz.talrevia.resource.transfer.api.domain.repository.ResourceTransferBannerRepository
import kz.talrevia.resource.transfer.api.presentation.screen.main.ResourceTransferMainLauncher
import kz.talrevia.resource.transfer.impl.data.mapper.conditions.ResourceTransferConditionsApiModelMapper
import kz.talrevia.resource.transfer.impl.data.mapper.history.ResourceTransferHistoryApiModelMapper
import kz.talrevia.resource.transfer.impl.data.mapper.history.ResourceTransferHistoryDetailsApiModelMapper
import kz.talrevia.resource.transfer.impl.data.mapper.history.ResourceTransferHistoryItemApiModelMapper
import kz.talrevia.resource.transfer.impl.data.mapper.success.CancelInfoApiModelMapper
import kz.talrevia.resource.transfer.impl.data.mapper.success.ResourceTransferSuccessPageApiModelMapper
import kz.talrevia.resource.transfer.impl.data.mapper.transfer.ResourceTransferBannerApiModelMapper
import kz.talrevia.resource.transfer.impl.data.mapper.transfer.ResourceTransferPageChipsApiModelMapper
import kz.talrevia.resource.transfer.impl.data.mapper.transfer.ResourceTransferPageConfirmBottomSheetApiModelMapper
import kz.talrevia.resource.transfer.impl.data.mapper.transfer.ResourceTransferPageErrorApiModelMapper
import kz.talrevia.resource.transfer.impl.data.mapper.transfer.ResourceTransferPageInfoApiModelMapper
import kz.talrevia.resource.transfer.impl.data.mapper.transfer.ResourceTransferPageInputApiModelMapper
import kz.talrevia.resource.transfer.impl.data.mapper.transfer.ResourceTransferPageResItemApiModelMapper
import kz.talrevia.resource.transfer.impl.data.mapper.transfer.ResourceTransferPageResourceApiModelMapper
import kz.talrevia.resource.transfer.impl.data.repository.conditions.DefaultResourceTransferConditionsRepository
import kz.talrevia.resource.transfer.impl.data.repository.history.DefaultResourceTransferHistoryRepository
import kz.talrevia.resource.transfer.impl.data.repository.transfer.DefaultResourceTransferBannerRepository
import kz.talrevia.resource.transfer.impl.data.repository.transfer.DefaultResourceTransferRepository
import kz.talrevia.resource.transfer.impl.data.source.remote.ResourceTransferNetworkDataSource
import kz.talrevia.resource.transfer.impl.domain.repository.conditions.ResourceTransferConditionsRepository
import kz.talrevia.resource.transfer.impl.domain.repository.history.ResourceTransferHistoryRepository
import kz.talrevia.resource.transfer.impl.domain.repository.transfer.ResourceTransferRepository
import kz.talrevia.resource.transfer.impl.presentation.analytics.ResourceTransferAnalytics
import kz.talrevia.resource.transfer.impl.presentation.model.mapper.transfer.ResourceTypeCardDvoMapper
import kz.talrevia.resource.transfer.impl.presentation.navigation.ResourceTransferDeeplinkNavigator
import kz.talrevia.resource.transfer.impl.presentation.navigation.ResourceTransferNavigator
import kz.talrevia.resource.transfer.impl.presentation.screen.conditions.ResourceTransferConditionsViewModel
import kz.talrevia.resource.transfer.impl.presentation.screen.history.ResourceTransferHistoryViewModel
import kz.talrevia.resource.transfer.impl.presentation.screen.main.ResourceTransferMainViewModel
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit

/**
 * createdAtStart = false leaves the singles below lazy: each is built on its first resolution, so
 * a missing dependency surfaces at that moment rather than when Koin starts.
 */
private val resourceTransferModule: Module = module(
    createdAtStart = false
) {

    // Retrofit generates the implementation from the interface's annotations. A Retrofit instance
    // must be defined elsewhere in the same Koin graph or this resolution throws. Kept single so
    // every repository shares one proxy.
    single<ResourceTransferNetworkDataSource> {
        get<Retrofit>().create(ResourceTransferNetworkDataSource::class.java)
    }

    // Mappers are factories, so each get() returns a new instance; a singleton repository keeps
    // the instance it received when it was created.
    factory<ResourceTransferConditionsApiModelMapper> {
        ResourceTransferConditionsApiModelMapper()
    }

    // The untyped get() calls are inferred from the matching constructor parameters, so changing a
    // parameter's type changes which definition is injected there.
    single<ResourceTransferConditionsRepository> {
        DefaultResourceTransferConditionsRepository(
            get(),
            get()
        )
    }

    factory<ResourceTransferHistoryItemApiModelMapper> {
        ResourceTransferHistoryItemApiModelMapper()
    }

    factory<CancelInfoApiModelMapper> {
        CancelInfoApiModelMapper()
    }

    factory<ResourceTransferHistoryDetailsApiModelMapper> {
        ResourceTransferHistoryDetailsApiModelMapper(
            get()
        )
    }

    factory<ResourceTransferHistoryApiModelMapper> {
        ResourceTransferHistoryApiModelMapper(
            get(),
            get()
        )
    }

    factory<ResourceTransferPageErrorApiModelMapper> {
        ResourceTransferPageErrorApiModelMapper()
    }

    factory<ResourceTransferPageChipsApiModelMapper> {
        ResourceTransferPageChipsApiModelMapper()
    }

    factory<ResourceTransferPageResItemApiModelMapper> {
        ResourceTransferPageResItemApiModelMapper(
            get(),
            get(),
        )
    }

    factory<ResourceTransferPageResourceApiModelMapper> {
        ResourceTransferPageResourceApiModelMapper(
            get()
        )
    }

    factory<ResourceTransferPageInputApiModelMapper> {
        ResourceTransferPageInputApiModelMapper()
    }

    factory<ResourceTransferPageConfirmBottomSheetApiModelMapper> {
        ResourceTransferPageConfirmBottomSheetApiModelMapper(
            get()
        )
    }

    // Four dependencies are resolved by parameter type. If any of those types has no definition,
    // this factory fails at first use, and so does the transfer repository that requests it.
    factory<ResourceTransferPageInfoApiModelMapper> {
        ResourceTransferPageInfoApiModelMapper(
            get(),
            get(),
            get(),
            get()
        )
    }

    factory<ResourceTransferSuccessPageApiModelMapper> {
        ResourceTransferSuccessPageApiModelMapper(
            get(),
            get(),
            get(),
        )
    }

    factory<ResourceTransferBannerApiModelMapper> {
        ResourceTransferBannerApiModelMapper()
    }

    single<ResourceTransferBannerRepository> {
        DefaultResourceTransferBannerRepository(
            get(),
            get()
        )
    }

    // Dependencies are fetched into named locals so they can be passed in the constructor's own
    // order, where the success mapper comes before the session repository.
    single<ResourceTransferRepository> {
        val source = get<ResourceTransferNetworkDataSource>()
        val mapper = get<ResourceTransferPageInfoApiModelMapper>()
        val sessionRepository = get<UserSessionRepository>()
        val successMapper = get<ResourceTransferSuccessPageApiModelMapper>()
        DefaultResourceTransferRepository(source, mapper, successMapper, sessionRepository)
    }

    single<ResourceTransferHistoryRepository> {
        DefaultResourceTransferHistoryRepository(
            get(),
            get()
        )
    }

    factory<ResourceTypeCardDvoMapper> {
        ResourceTypeCardDvoMapper()
    }

    // Takes the first value the caller supplies through parametersOf as the launcher, so
    // requesting this view model without that parameter fails. The other nine arguments come from
    // the graph, and each request yields a fresh view model.
    factory<ResourceTransferMainViewModel> { (args: ResourceTransferMainLauncher) ->
        ResourceTransferMainViewModel(
            args,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory<ResourceTransferConditionsViewModel> {
        ResourceTransferConditionsViewModel(
            get()
        )
    }

    factory<ResourceTransferHistoryViewModel> {
        ResourceTransferHistoryViewModel(
            get(),
            get()
        )
    }

    factory<ResourceTransferNavigator> {
        ResourceTransferNavigator(
            get(),
            get()
        )
    }

    factory<ResourceTypeCardDvoMapper> {
        ResourceTypeCardDvoMapper()
    }

    factory<ResourceTransferAnalytics> {
        ResourceTransferAnalytics(
            get()
        )
    }

    // Bound under a name so it can sit beside other DeeplinkNavigator definitions. Callers must
    // request it with the same named qualifier, because a plain DeeplinkNavigator lookup does not
    // match it.
    factory<DeeplinkNavigator>(
        qualifier = named("ResourceTransferDeeplinkNavigator")
    ) {
        ResourceTransferDeeplinkNavigator(
            get(),
            get(),
            get(),
        )
    }
}

/**
 * Returns the same Module object on every call, since the module is built once when the private
 * property is initialised.
 */
fun getResourceTransferModule(): Module = resourceTransferModule
