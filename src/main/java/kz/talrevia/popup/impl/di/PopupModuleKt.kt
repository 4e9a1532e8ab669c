/*
 * Registers the popup feature's Koin bindings. The Retrofit-built network data source and the
 * repository are singletons, while the mapper and analytics are created fresh on each request. The
 * bottom sheet view model takes a launcher parameter at creation and resolves its other four
 * dependencies from the graph.
 */
@file:JvmName("PopupModuleKt")

package kz.talrevia.popup.impl.di

import kz.talrevia.popup.api.feature.root.domain.repository.PopupRepository
import kz.talrevia.popup.api.feature.root.presentation.models.PopupBottomSheetLauncher
import kz.talrevia.popup.impl.feature.root.analytics.PopupAnalytics
import kz.talrevia.popup.impl.feature.root.data.mapper.PopupsApiMapper
import kz.talrevia.popup.impl.feature.root.data.repository.DefaultPopupRepository
import kz.talrevia.popup.impl.feature.root.data.source.PopupNetworkDataSource
import kz.talrevia.popup.impl.feature.root.presentation.PopupBottomSheetViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val popupModule = module {
    single {
        // Needs a Retrofit instance defined in some loaded module; without one, resolving this
        // binding fails.
        get<Retrofit>().create(PopupNetworkDataSource::class.java)
    }
    factory {
        PopupsApiMapper()
    }
    // Bound to the PopupRepository interface, so consumers ask for the interface and all share one
    // DefaultPopupRepository.
    single<PopupRepository> {
        DefaultPopupRepository(
            get(),
            get(),
            get()
        )
    }
    factory {
        PopupAnalytics(
            get()
        )
    }
    // The launcher is not looked up in the graph. The caller must pass it as a parameter when
    // requesting the view model.
    viewModel { (launcher: PopupBottomSheetLauncher) ->
        PopupBottomSheetViewModel(
            launcher,
            get(),
            get(),
            get(),
            get()
        )
    }
}
