/*
 * Builds a Koin module for the New Year report feature that registers navigation per
 * NavController, the report view model, and a named deeplink navigator.
 */
package kz.talrevia.newyear.impl.report.di

import androidx.navigation.NavController
import kz.talrevia.newyear.impl.report.presentation.navigation.NewYearDeeplinkNavigator
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import kz.talrevia.newyear.impl.report.presentation.feature.NewYearReportViewModel
import kz.talrevia.newyear.impl.report.presentation.navigation.NewYearNavigation

fun newYearModule(baseUrl: String, versionName: String) = module {

    // The controller is supplied as a parameter at lookup, so each request builds a new navigation
    // bound to that controller.
    factory<NewYearNavigation> { (controller: NavController) ->
        NewYearNavigation(controller)
    }

    viewModel {
        NewYearReportViewModel(get(), get(), baseUrl, versionName)
    }

    // The name separates this binding from other DeeplinkNavigator bindings, and lookups must use
    // the same name.
    factory<DeeplinkNavigator>(named("NewYearDeeplinkNavigator")) {
        NewYearDeeplinkNavigator(get(), get())
    }
}
