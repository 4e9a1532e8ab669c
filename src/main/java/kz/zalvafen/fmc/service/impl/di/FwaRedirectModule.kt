/*
 * Sets up the redirect feature in Koin: a network source chosen by operator, a mapper, a
 * repository built from both, a navigator, and the view model. The source and the repository are
 * singletons, so every RedirectViewModel shares one repository. The mapper and the navigator are
 * built fresh on each request.
 */
package kz.zalvafen.fmc.service.impl.di

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.fmc.service.impl.data.mapper.WebViewDataApiModelMapper
import kz.zalvafen.fmc.service.impl.data.repository.DefaultRedirectRepository
import kz.zalvafen.fmc.service.impl.data.source.remote.WebViewDataNetworkDataSource
import kz.zalvafen.fmc.service.impl.domain.repository.RedirectRepository
import kz.zalvafen.fmc.service.impl.presentation.navigation.RedirectNavigator
import kz.zalvafen.fmc.service.impl.presentation.screen.webview.RedirectViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * This must equal the qualifier the named Retrofit is registered under, or resolving it fails at
 * runtime.
 */
private const val UNAUTHORIZED_RETROFIT = "UNAUTHORIZED_RETROFIT"
val fwaRedirectModule = module {

    single<WebViewDataNetworkDataSource> {
        // With no else branch this when must cover every OperatorType, so a new operator will not
        // compile until it gets a branch. Tele2 uses the named Retrofit and Talrevia the
        // unqualified one.
        when (get<OperatorType>()) {
            OperatorType.Tele2 -> get<Retrofit>(named(UNAUTHORIZED_RETROFIT)).create(WebViewDataNetworkDataSource::class.java)
            OperatorType.Talrevia -> get<Retrofit>().create(WebViewDataNetworkDataSource::class.java)
        }
    }

    factory {
        WebViewDataApiModelMapper()
    }

    single<RedirectRepository> {
        DefaultRedirectRepository(
            webViewDataNetworkDataSource = get(),
            webViewDataApiModelMapper = get(),
        )
    }

    factory {
        RedirectNavigator(
            router = get(),
        )
    }

    // The router and servicesAnalytics bindings must come from other modules loaded together with
    // this one.
    viewModel {
        RedirectViewModel(
            redirectRepository = get(),
            servicesAnalytics = get(),
        )
    }
}
