/*
 * Koin wiring for the offer feature, connecting a Retrofit network source, API-model mappers, a
 * repository, display-object (Dvo) mappers, navigation, analytics and presentation classes. Data
 * moves through the network source and the API-model mappers inside DefaultOfferRepository. The
 * view model and the category controller then take that repository together with the Dvo mappers.
 * Only the network source is a single; every other entry is a factory, so each resolution builds a
 * new object graph. The view model, bottom-sheet behavior and category controller also read
 * caller-supplied parameters by position, so callers must pass them in that exact index order.
 */
package kz.zalvafen.obm.offer.impl.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.obm.offer.api.presentation.model.common.ConfirmationBottomSheetDvo
import kz.zalvafen.obm.offer.api.presentation.model.common.OfferButtonDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.OfferDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.TermsDvo
import kz.zalvafen.obm.offer.api.presentation.screen.categoryoffer.controller.CategoryOfferController
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferLauncher
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferType
import kz.zalvafen.obm.offer.api.presentation.widget.OfferCardWidgetProvider
import kz.zalvafen.obm.offer.impl.data.mapper.category.CategoryOfferApiModelMapper
import kz.zalvafen.obm.offer.impl.data.mapper.common.ConfirmationBottomSheetApiModelMapper
import kz.zalvafen.obm.offer.impl.data.mapper.common.OfferButtonApiModelMapper
import kz.zalvafen.obm.offer.impl.data.mapper.offer.HighlightApiModelMapper
import kz.zalvafen.obm.offer.impl.data.mapper.offer.IconApiModelMapper
import kz.zalvafen.obm.offer.impl.data.mapper.offer.OfferApiModelMapper
import kz.zalvafen.obm.offer.impl.data.mapper.offer.ResourceApiModelMapper
import kz.zalvafen.obm.offer.impl.data.mapper.offer.TagApiModelMapper
import kz.zalvafen.obm.offer.impl.data.mapper.offer.TermsApiModelMapper
import kz.zalvafen.obm.offer.impl.data.repository.DefaultOfferRepository
import kz.zalvafen.obm.offer.impl.data.source.remote.OfferNetworkDataSource
import kz.zalvafen.obm.offer.impl.domain.repository.OfferRepository
import kz.zalvafen.obm.offer.impl.presentation.analytics.DefaultOfferAnalytics
import kz.zalvafen.obm.offer.impl.presentation.analytics.OfferAnalytics
import kz.zalvafen.obm.offer.impl.presentation.mapper.category.CategoryOfferDvoMapper
import kz.zalvafen.obm.offer.impl.presentation.mapper.category.TabInfoDvoMapper
import kz.zalvafen.obm.offer.impl.presentation.mapper.common.ConfirmationBottomSheetDvoMapper
import kz.zalvafen.obm.offer.impl.presentation.mapper.common.OfferButtonDvoMapper
import kz.zalvafen.obm.offer.impl.presentation.mapper.offer.HighlightDvoMapper
import kz.zalvafen.obm.offer.impl.presentation.mapper.offer.IconDvoMapper
import kz.zalvafen.obm.offer.impl.presentation.mapper.offer.OfferDvoMapper
import kz.zalvafen.obm.offer.impl.presentation.mapper.offer.ResourceDvoMapper
import kz.zalvafen.obm.offer.impl.presentation.mapper.offer.TagDvoMapper
import kz.zalvafen.obm.offer.impl.presentation.mapper.offer.TermsDvoMapper
import kz.zalvafen.obm.offer.impl.presentation.navigation.OfferNavigator
import kz.zalvafen.obm.offer.impl.presentation.screen.categoryoffer.controller.CategoryOfferControllerDelegate
import kz.zalvafen.obm.offer.impl.presentation.screen.offer.OfferViewModel
import kz.zalvafen.obm.offer.impl.presentation.screen.offer.behavior.OfferConfirmationBottomSheetBehavior
import kz.zalvafen.obm.offer.impl.presentation.screen.widget.OfferCardWidget
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin resolves definitions lazily when they are requested, so their order inside this block does
 * not matter. Types fetched with get but not declared here must come from another loaded module,
 * or resolution fails at runtime: Retrofit, Router, AnalyticsManager, OperatorType and
 * UserSessionRepository.
 */
val offerModule = module {

    // Retrofit.create returns a generated implementation of the OfferNetworkDataSource interface.
    // Because this is a single, that proxy is built on first request and then shared by every
    // repository instance.
    single<OfferNetworkDataSource> {
        get<Retrofit>().create(OfferNetworkDataSource::class.java)
    }

    // MAPPERS
    factory<OfferApiModelMapper> {
        // Combines seven leaf mappers into one; each time this is resolved, every sub-mapper is a
        // fresh factory instance.
        OfferApiModelMapper(
            confirmationBottomSheetApiModelMapper = get<ConfirmationBottomSheetApiModelMapper>(),
            offerButtonApiModelMapper = get<OfferButtonApiModelMapper>(),
            highlightApiModelMapper = get<HighlightApiModelMapper>(),
            termsApiModelMapper = get<TermsApiModelMapper>(),
            resourceApiModelMapper = get<ResourceApiModelMapper>(),
            iconApiModelMapper = get<IconApiModelMapper>(),
            tagApiModelMapper = get<TagApiModelMapper>(),
        )
    }

    // Depends on OfferApiModelMapper, so resolving this one also builds the whole offer mapper
    // graph beneath it.
    factory<CategoryOfferApiModelMapper> {
        CategoryOfferApiModelMapper(get<OfferApiModelMapper>())
    }

    // Has no dependencies, so each resolution is just a constructor call.
    factory<OfferButtonApiModelMapper> {
        OfferButtonApiModelMapper()
    }

    factory<ConfirmationBottomSheetApiModelMapper> {
        // Gets its own OfferButtonApiModelMapper instance, separate from the one injected into
        // OfferApiModelMapper, because both come from a factory.
        ConfirmationBottomSheetApiModelMapper(
            offerButtonApiModelMapper = get<OfferButtonApiModelMapper>()
        )
    }

    // The leaf mappers below take no constructor arguments.
    factory<HighlightApiModelMapper> { HighlightApiModelMapper() }
    factory<TermsApiModelMapper> { TermsApiModelMapper() }
    factory<ResourceApiModelMapper> { ResourceApiModelMapper() }
    factory<IconApiModelMapper> { IconApiModelMapper() }
    factory<TagApiModelMapper> { TagApiModelMapper() }

    // REPOSITORIES
    factory<OfferRepository> {
        // Only the network source is shared here; both mapper arguments are new instances for each
        // repository.
        DefaultOfferRepository(
            offerNetworkDataSource = get<OfferNetworkDataSource>(),
            offerApiModelMapper = get<OfferApiModelMapper>(),
            categoryOfferApiModelMapper = get<CategoryOfferApiModelMapper>()
        )
    }

    // DVO MAPPERS
    factory<OfferDvoMapper> {
        // Mirrors the API-model mapper layout: seven leaf Dvo mappers are combined into the
        // offer-level mapper.
        OfferDvoMapper(
            offerButtonDvoMapper = get<OfferButtonDvoMapper>(),
            confirmationBottomSheetDvoMapper = get<ConfirmationBottomSheetDvoMapper>(),
            tagDvoMapper = get<TagDvoMapper>(),
            iconDvoMapper = get<IconDvoMapper>(),
            resourceDvoMapper = get<ResourceDvoMapper>(),
            termsDvoMapper = get<TermsDvoMapper>(),
            highlightDvoMapper = get<HighlightDvoMapper>(),
        )
    }

    factory<CategoryOfferDvoMapper> {
        // Needs both the offer-level Dvo mapper and TabInfoDvoMapper, which is declared below;
        // this works because lookup happens at resolution time.
        CategoryOfferDvoMapper(
            offerDvoMapper = get<OfferDvoMapper>(),
            tabInfoDvoMapper = get<TabInfoDvoMapper>()
        )
    }

    factory<OfferButtonDvoMapper> { OfferButtonDvoMapper() }
    // Like the API-side bottom-sheet mapper, this one receives its own new OfferButtonDvoMapper.
    factory<ConfirmationBottomSheetDvoMapper> {
        ConfirmationBottomSheetDvoMapper(
            offerButtonDvoMapper = get<OfferButtonDvoMapper>()
        )
    }

    factory<HighlightDvoMapper> { HighlightDvoMapper() }
    factory<TermsDvoMapper> { TermsDvoMapper() }
    factory<TagDvoMapper> { TagDvoMapper() }
    factory<IconDvoMapper> { IconDvoMapper() }
    factory<ResourceDvoMapper> { ResourceDvoMapper() }
    factory<TabInfoDvoMapper> {TabInfoDvoMapper() }

    // NAVIGATION
    factory<OfferNavigator> {
        // Router comes from outside this module.
        OfferNavigator(router = get<Router>())
    }

    // ANALYTICS
    factory<OfferAnalytics> {
        // The AnalyticsManager dependency must be provided by another module.
        DefaultOfferAnalytics(analyticsManager = get<AnalyticsManager>())
    }

    // VIEW MODELS
    factory<OfferViewModel> { params ->
        OfferViewModel(
            operatorType = get<OperatorType>(),
            launcher = params.get<OfferLauncher>(0),
            offerRepository = get<OfferRepository>(),
            offerDvoMapper = get<OfferDvoMapper>(),
            offerAnalytics = get<OfferAnalytics>()
        )
    }

    // WIDGET
    factory<OfferCardWidgetProvider> {
        // Anonymous provider that lets callers render the offer card through the
        // OfferCardWidgetProvider interface without referencing OfferCardWidget directly.
        object : OfferCardWidgetProvider {
            /**
             * invoke is composable, so it can only be called from composition, and it runs again
             * on every recomposition of its caller.
             */
            @Composable
            override fun invoke(
                offer: OfferDvo,
                modifier: Modifier,
                onTermsClicked: (TermsDvo) -> Unit,
                onButtonClicked: (OfferButtonDvo) -> Unit
            ) {
                // get here uses the Koin scope captured by the factory lambda. OperatorType is
                // therefore looked up each time invoke runs, not once when the provider is
                // created.
                OfferCardWidget(
                    operatorType = get<OperatorType>(),
                    offerDvo = offer,
                    onTermsClicked = onTermsClicked,
                    modifier = modifier,
                    onButtonClicked = onButtonClicked
                )
            }
        }
    }

    // COMPONENTS
    factory<BottomSheetBehavior>(
        qualifier = named("OFFER_BOTTOM_SHEET_BEHAVIOR")
    ) { params ->
        OfferConfirmationBottomSheetBehavior(
            offerType = params.get<OfferType>(0),
            offerId = params.get<Int>(1),
            connectOfferUrl = params.get<String>(2),
            confirmationBottomSheetDvo = params.get<ConfirmationBottomSheetDvo>(3),
        )
    }

    // Index 0 of the parameters must be an OfferType; omitting it or passing another type makes
    // resolution fail. Unlike the bottom-sheet behavior, which reads an OfferType, an Int id, a
    // String URL and a ConfirmationBottomSheetDvo at indexes 0 to 3, everything else here comes
    // from the container.
    factory<CategoryOfferController> { params ->
        CategoryOfferControllerDelegate(
            offerType = params.get<OfferType>(0),
            offerRepository = get<OfferRepository>(),
            userSessionRepository = get<UserSessionRepository>(),
            offerAnalytics = get<OfferAnalytics>(),
            categoryOfferDvoMapper = get<CategoryOfferDvoMapper>()
        )
    }

}
