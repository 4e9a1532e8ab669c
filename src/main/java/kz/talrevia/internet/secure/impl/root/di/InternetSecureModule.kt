/*
 * Declares the Koin definitions for the internet-secure feature, from a Retrofit-backed network
 * data source through mappers and the repository to the view model. Arguments written as get() are
 * resolved by type from the graph, so every required type must be defined there. Singles are
 * shared for the graph's lifetime, while factories build a new instance on each request.
 */
package kz.talrevia.internet.secure.impl.root.di

import androidx.navigation.NavController
import com.google.gson.Gson
import kz.talrevia.core.api.ApiErrorHandler
import kz.talrevia.internet.secure.impl.root.analytics.DefaultInternetSecureAnalytics
import kz.talrevia.internet.secure.impl.root.analytics.InternetSecureAnalytics
import kz.talrevia.internet.secure.impl.root.data.InternetSecureApiErrorHandler
import kz.talrevia.internet.secure.impl.root.data.mapper.ActionButtonApiModelMapper
import kz.talrevia.internet.secure.impl.root.data.mapper.DescriptionApiModelMapper
import kz.talrevia.internet.secure.impl.root.data.mapper.InternetSecureApiModelMapper
import kz.talrevia.internet.secure.impl.root.data.mapper.ServiceStatusApiModelMapper
import kz.talrevia.internet.secure.impl.root.data.mapper.ShowConditionsApiModelMapper
import kz.talrevia.internet.secure.impl.root.data.repository.DefaultInternetSecureRepository
import kz.talrevia.internet.secure.impl.root.data.source.InternetSecureNetworkDataSource
import kz.talrevia.internet.secure.impl.root.domain.repository.InternetSecureRepository
import kz.talrevia.internet.secure.impl.root.navigation.InternetSecureNavigation
import kz.talrevia.internet.secure.impl.root.presentation.InternetSecureViewModel
import kz.zalvafen.analytics.AnalyticsManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val internetSecureModule = module {

    // Single, so the Retrofit proxy is created once; resolution fails unless a Retrofit instance
    // is defined in the graph.
    single<InternetSecureNetworkDataSource> {
        get<Retrofit>().create(InternetSecureNetworkDataSource::class.java)
    }

    // Its four arguments are resolved by type on each creation, so constructor parameter order can
    // change without editing this line.
    factory { InternetSecureApiModelMapper(get(), get(), get(), get()) }
    factory { ShowConditionsApiModelMapper() }
    factory { ServiceStatusApiModelMapper() }
    factory { DescriptionApiModelMapper() }
    factory { ActionButtonApiModelMapper() }

    // Single, so every consumer shares one repository holding the dependencies captured at its
    // first resolution.
    single<InternetSecureRepository> {
        DefaultInternetSecureRepository(get(), get(), get(), get())
    }

    // Bound to the ApiErrorHandler interface rather than the concrete class, and needs a Gson
    // definition in the graph.
    factory<ApiErrorHandler> { InternetSecureApiErrorHandler(get<Gson>()) }

    factory<InternetSecureAnalytics> { DefaultInternetSecureAnalytics(get<AnalyticsManager>()) }

    // The NavController is passed as the first definition parameter
    factory { (controller: NavController) -> InternetSecureNavigation(controller) }

    // Koin's viewModel definition retains the instance per ViewModelStoreOwner instead of
    // rebuilding it on every request.
    viewModel { InternetSecureViewModel(get(), get()) }
}
