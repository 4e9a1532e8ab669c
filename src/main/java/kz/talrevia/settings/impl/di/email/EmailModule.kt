/*
 * Wires the email settings feature into Koin dependency injection. A Retrofit-built network data
 * source and the response mappers feed one shared EmailRepository, which the three screen view
 * models then use together with analytics and navigation helpers. Only the data source and the
 * repository are singletons, so every screen reads through the same instances, while mappers,
 * analytics and navigators are built anew on each request. Koin resolves each get when the
 * instance is created, so the order of definitions inside the block does not matter. Each view
 * model needs its launcher passed as a parameter when it is requested.
 */
package kz.talrevia.settings.impl.di.email

import kotlinx.coroutines.Dispatchers
import kz.talrevia.settings.api.presentation.screen.route.resolver.EmailRouteResolverLauncher
import kz.talrevia.settings.impl.data.mapper.email.changing.EmailOtpContentApiModelMapper
import kz.talrevia.settings.impl.data.mapper.email.content.NotificationEmailBottomSheetApiModelMapper
import kz.talrevia.settings.impl.data.mapper.email.content.NotificationEmailContentApiModelMapper
import kz.talrevia.settings.impl.data.repository.email.DefaultEmailRepository
import kz.talrevia.settings.impl.data.source.remote.email.EmailNetworkDataSource
import kz.talrevia.settings.impl.domain.repository.email.EmailRepository
import kz.talrevia.settings.impl.presentation.analytics.email.EmailAnalytics
import kz.talrevia.settings.impl.presentation.navigation.email.EmailNavigator
import kz.talrevia.settings.impl.presentation.navigation.email.changing.EmailOtpNavigator
import kz.talrevia.settings.impl.presentation.screen.email.details.EmailDetailsLauncher
import kz.talrevia.settings.impl.presentation.screen.email.details.EmailDetailsViewModel
import kz.talrevia.settings.impl.presentation.screen.email.editor.EmailEditorLauncher
import kz.talrevia.settings.impl.presentation.screen.email.editor.EmailEditorViewModel
import kz.talrevia.settings.impl.presentation.screen.email.route.resolver.EmailRouteResolverViewModel
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.mapper.ButtonDvoModelMapper
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Qualifier under which the email OTP navigator is registered; a consumer must ask for
 * OtpBehaviorNavigator with named(EMAIL_OTP_NAVIGATOR) to receive this implementation.
 */
const val EMAIL_OTP_NAVIGATOR: String = "EMAIL_OTP_NAVIGATOR"

val settingsEmailModule: Module = module {
    // Retrofit generates the implementation from the interface's annotations once; if no Retrofit
    // instance is registered in the running Koin application, resolving this throws.
    single<EmailNetworkDataSource> {
        get<Retrofit>().create(EmailNetworkDataSource::class.java)
    }

    factory<NotificationEmailBottomSheetApiModelMapper> {
        NotificationEmailBottomSheetApiModelMapper(
            buttonApiModelMapper = get<ButtonApiModelMapper>(),
        )
    }

    // Factory that pulls a fresh bottom sheet mapper through get, so it depends on the definition
    // just above.
    factory<NotificationEmailContentApiModelMapper> {
        NotificationEmailContentApiModelMapper(
            buttonApiModelMapper = get<ButtonApiModelMapper>(),
            bottomSheetApiModelMapper = get<NotificationEmailBottomSheetApiModelMapper>(),
        )
    }

    // Single, so any state the repository keeps is shared by the route resolver, details and
    // editor screens. EmailOtpContentApiModelMapper is declared further down, which still resolves
    // because get runs only when the repository is first built.
    single<EmailRepository> {
        DefaultEmailRepository(
            emailNetworkDataSource = get<EmailNetworkDataSource>(),
            emailOtpContentApiModelMapper = get<EmailOtpContentApiModelMapper>(),
            userSessionRepository = get<UserSessionRepository>(),
            notificationEmailContentApiModelMapper = get<NotificationEmailContentApiModelMapper>(),
        )
    }

    factory<EmailOtpContentApiModelMapper> {
        EmailOtpContentApiModelMapper()
    }

    factory<EmailAnalytics> {
        EmailAnalytics(
            analyticsManager = get<AnalyticsManager>(),
        )
    }

    factory<EmailNavigator> {
        EmailNavigator(
            router = get<Router>(),
            navigationResultManager = get<NavigationResultManager>(),
        )
    }

    // The named qualifier binds EmailOtpNavigator to the generic OTP navigator contract while
    // letting other definitions of that type coexist.
    factory<OtpBehaviorNavigator>(named(EMAIL_OTP_NAVIGATOR)) {
        EmailOtpNavigator(
            router = get<Router>(),
        )
    }

    // The launcher is destructured from the parameters given at injection, typically through
    // parametersOf; requesting this view model without one fails.
    viewModel<EmailRouteResolverViewModel> { (launcher: EmailRouteResolverLauncher) ->
        EmailRouteResolverViewModel(
            launcher = launcher,
            emailRepository = get<EmailRepository>(),
            multiUsersRepository = get<MultiUsersRepository>(),
        )
    }

    // Dispatchers.Default is passed directly instead of being resolved from Koin, so this view
    // model always receives the shared default pool.
    viewModel<EmailDetailsViewModel> { (launcher: EmailDetailsLauncher) ->
        EmailDetailsViewModel(
            launcher = launcher,
            emailRepository = get<EmailRepository>(),
            buttonDvoModelMapper = get<ButtonDvoModelMapper>(),
            defaultDispatcher = Dispatchers.Default,
            emailAnalytics = get<EmailAnalytics>(),
        )
    }

    // Unlike the details view model, the editor receives no dispatcher.
    viewModel<EmailEditorViewModel> { (launcher: EmailEditorLauncher) ->
        EmailEditorViewModel(
            launcher = launcher,
            emailRepository = get<EmailRepository>(),
            buttonDvoModelMapper = get<ButtonDvoModelMapper>(),
            emailAnalytics = get<EmailAnalytics>(),
        )
    }
}
