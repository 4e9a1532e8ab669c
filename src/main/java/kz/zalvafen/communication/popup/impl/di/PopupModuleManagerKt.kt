/*
 * Declares the Koin bindings for the popup feature: analytics, the bottom-sheet view model, the
 * Dvo mappers and the navigator. Every binding except the view model is a factory, so each lookup
 * builds a new instance. The view model and the navigator each take a runtime parameter, a
 * PopupLauncher or a NavController, which the caller must supply when resolving them.
 */
package kz.zalvafen.communication.popup.impl.di

import androidx.navigation.NavController

import kz.zalvafen.communication.popup.api.domain.analytics.PopupAnalytics
import kz.zalvafen.communication.popup.api.presentation.screen.popup.PopupLauncher
import kz.zalvafen.communication.popup.impl.domain.analytics.DefaultPopupAnalytics
import kz.zalvafen.communication.popup.impl.presentation.mappers.PopupBodyDetailsDvoMapper
import kz.zalvafen.communication.popup.impl.presentation.mappers.PopupButtonDvoMapper
import kz.zalvafen.communication.popup.impl.presentation.mappers.PopupDvoMapper
import kz.zalvafen.communication.popup.impl.presentation.navigation.PopupNavigator
import kz.zalvafen.communication.popup.impl.presentation.screen.popup.PopupBottomSheetViewModel
import kz.zalvafen.core.domain.formatter.Mapper

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val popupModule = module {

    factory<PopupAnalytics> { DefaultPopupAnalytics(get()) }

    viewModel { (launcher: PopupLauncher) ->
        PopupBottomSheetViewModel(
            get(),
            launcher
        )
    }


    factory { PopupButtonDvoMapper() }

    factory { PopupBodyDetailsDvoMapper() }

    // Bound as Mapper<*, *> under the POPUP_DVO_MAPPER qualifier, so consumers must request it
    // with that exact qualifier. Its two get() calls resolve by the constructor's parameter types.
    factory<Mapper<*, *>>(qualifier = named("POPUP_DVO_MAPPER")) {
        PopupDvoMapper(
            get(),
            get(),
        )
    }

    // The NavController comes from the caller's parameters, and the second dependency comes from
    // the graph.
    factory { (controller: NavController) ->
        PopupNavigator(
            controller,
            get()
        )
    }
}
