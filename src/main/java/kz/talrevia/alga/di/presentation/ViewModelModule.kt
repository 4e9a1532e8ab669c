/*
 * Registers Koin factories for four screen view models, each resolving its constructor arguments
 * from other loaded modules through get() when the view model is requested.
 */
package kz.talrevia.alga.di.presentation

import kz.talrevia.alga.feature.connect.presentation.ConnectViewModel
import kz.talrevia.alga.feature.detail.presentation.DetailViewModel
import kz.talrevia.alga.feature.router.resolver.RouteResolverViewModel
import kz.talrevia.alga.feature.terms.presentation.TermsPageLauncher
import kz.talrevia.alga.feature.terms.presentation.TermsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // Each get() resolves by type, so a missing binding fails only when this view model is
    // created.
    viewModel{
        ConnectViewModel(
            stepCounterProvider = get(),
            connectRepository = get(),
            bannerRepository = get(),
            serviceRepository = get(),
            algaAnalytics = get(),
            resourceManager = get(),
            errorMessageFactory = get()
        )
    }
    // The launcher does not come from the container; the caller must pass it as a parameter when
    // requesting this view model.
    viewModel { (termsLauncher: TermsPageLauncher) ->
        TermsViewModel(termsLauncher)
    }
    viewModel{
        DetailViewModel(
            alagDetailRepository = get(),
            algaAnalytics = get()
        )
    }
    viewModel{
        RouteResolverViewModel(
            detailRepository = get()
        )
    }
}
