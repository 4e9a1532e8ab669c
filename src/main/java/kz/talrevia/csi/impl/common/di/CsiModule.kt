/*
 * Wires the CSI feature into Koin. Encrypted local storage feeds the app CSI repository, which
 * feeds the banner-visibility use case. The Retrofit network source feeds the common repository.
 * Navigation, the advice view model, in-app review and analytics are also registered. Definitions
 * marked single are created once and shared. Factory definitions build a new instance on every
 * lookup. EncryptedSharedPreferences, Context, Retrofit, NavigationResultManager and
 * AnalyticsManager must already be resolvable in the graph, or these lookups fail.
 */
package kz.talrevia.csi.impl.common.di

import android.content.Context

import androidx.navigation.NavController
import androidx.security.crypto.EncryptedSharedPreferences

import kotlinx.coroutines.Dispatchers

import kz.talrevia.csi.api.app.domain.repository.AppCsiRepository
import kz.talrevia.csi.api.app.domain.usecase.IsAppCsiBannerVisibleUseCase
import kz.talrevia.csi.api.app.presentation.manager.InAppReviewManager
import kz.talrevia.csi.api.app.presentation.widget.AppCSIWidgetWrapper
import kz.talrevia.csi.api.common.domain.repository.CsiCommonRepository
import kz.talrevia.csi.api.common.presentation.analytics.ExternalCsiAnalytics
import kz.talrevia.csi.impl.advice.presentation.AdviceViewModel
import kz.talrevia.csi.impl.app.data.repository.DefaultAppCsiRepository
import kz.talrevia.csi.impl.app.data.source.local.AppCsiLocalDataSource
import kz.talrevia.csi.impl.app.domain.usecase.DefaultIsAppCsiBannerVisibleUseCase
import kz.talrevia.csi.impl.app.presentation.manager.DefaultInAppReviewManager
import kz.talrevia.csi.impl.app.presentation.widget.DefaultAppCSIWidgetWrapper
import kz.talrevia.csi.impl.common.data.repository.DefaultCsiCommonRepository
import kz.talrevia.csi.impl.common.data.source.network.CsiCommonNetworkDataSource
import kz.talrevia.csi.impl.common.presentation.analytics.CsiAnalytics
import kz.talrevia.csi.impl.common.presentation.analytics.DefaultCsiAnalytics
import kz.talrevia.csi.impl.common.presentation.navigation.CsiNavigator
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.ui.navigation.NavigationResultManager

import org.koin.dsl.binds
import org.koin.dsl.module

import retrofit2.Retrofit

internal val csiModule = module {
    single {
        AppCsiLocalDataSource(
            encryptedSharedPreferences = get<EncryptedSharedPreferences>(),
            context = get<Context>()
        )
    }

    // Retrofit builds the implementation from the interface's annotations, and single keeps that
    // one proxy for all callers.
    single<CsiCommonNetworkDataSource> {
        get<Retrofit>()
            .create(CsiCommonNetworkDataSource::class.java)
    }

    single<CsiCommonRepository> {
        DefaultCsiCommonRepository(
            csiCommonNetworkDataSource = get()
        )
    }

    // Dispatchers.IO is passed in directly rather than looked up with get(), so this module alone
    // fixes the repository's background dispatcher.
    single<AppCsiRepository> {
        DefaultAppCsiRepository(
            appCsiLocalDataSource = get(),
            ioDispatcher = Dispatchers.IO
        )
    }

    // Each injection gets a new use case, but all of them share the singleton repository.
    factory<IsAppCsiBannerVisibleUseCase> {
        DefaultIsAppCsiBannerVisibleUseCase(
            appCsiRepository = get()
        )
    }

    factory<AppCSIWidgetWrapper> {
        DefaultAppCSIWidgetWrapper()
    }

    // NavController is a lookup parameter, so callers must pass it with parametersOf when
    // resolving CsiNavigator; resolving without it fails.
    factory { (navController: NavController) -> CsiNavigator(navController, get<NavigationResultManager>()) }

    factory {
        AdviceViewModel(
            csiAnalytics = get()
        )
    }

    single<InAppReviewManager> {
        DefaultInAppReviewManager()
    }

    // One factory answers lookups for both CsiAnalytics and ExternalCsiAnalytics, returning a new
    // DefaultCsiAnalytics on each get.
    factory {
        DefaultCsiAnalytics(
            analyticsManager = get<AnalyticsManager>()
        )
    } binds(arrayOf(
        CsiAnalytics::class,
        ExternalCsiAnalytics::class
    ))
}
