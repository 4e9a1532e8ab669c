/*
 * Registers the phone registration feature's dependencies in a Koin module. The local source reads
 * encrypted shared preferences, and the network source is a Retrofit-generated interface. One
 * repository, created on first request, combines them with the mappers and is given
 * Dispatchers.IO. Singles are shared by every consumer, while each factory request builds a new
 * object. View models and navigators need a launcher or NavController passed at injection time,
 * and their other arguments are resolved by type. Any get() or androidContext() with no matching
 * registration in the running Koin graph throws when first resolved.
 */
package kz.zalvafen.phone.registration.impl.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.security.crypto.EncryptedSharedPreferences
import kotlinx.coroutines.Dispatchers
import kz.zalvafen.phone.registration.api.data.mapper.PhoneRegistrationStatusApiModelMapper
import kz.zalvafen.phone.registration.api.domain.repository.ExternalPhoneRegistrationRepository
import kz.zalvafen.phone.registration.api.presentation.analytics.ExternalPhoneRegistrationAnalytics
import kz.zalvafen.phone.registration.api.presentation.mapper.PhoneRegistrationStatusDvoMapper
import kz.zalvafen.phone.registration.api.presentation.model.PhoneRegistrationStatusDvo
import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.face.FaceScanLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.iin.IinLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.info.PassportScannedInfoLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.justification.JustificationLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.passport.PassportLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.registration.RegistrationLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.status.StatusLauncher
import kz.zalvafen.phone.registration.api.presentation.widget.PhoneRegistrationWidgetProvider
import kz.zalvafen.phone.registration.impl.data.decoder.Base64Decoder
import kz.zalvafen.phone.registration.impl.data.mapper.BottomSheetApiModelMapper
import kz.zalvafen.phone.registration.impl.data.mapper.PhoneRegistrationInfoApiModelMapper
import kz.zalvafen.phone.registration.impl.data.mapper.PhoneRegistrationJustificationApiModelMapper
import kz.zalvafen.phone.registration.impl.data.mapper.RegisterApiModelMapper
import kz.zalvafen.phone.registration.impl.data.mapper.StatusApiModelMapper
import kz.zalvafen.phone.registration.impl.data.repository.DefaultPhoneRegistrationRepository
import kz.zalvafen.phone.registration.impl.data.source.local.PhoneRegistrationLocalDataSource
import kz.zalvafen.phone.registration.impl.data.source.network.PhoneRegistrationNetworkDataSource
import kz.zalvafen.phone.registration.impl.domain.repository.PhoneRegistrationRepository
import kz.zalvafen.phone.registration.impl.presentation.analytics.DefaultPhoneRegistrationAnalytics
import kz.zalvafen.phone.registration.impl.presentation.analytics.PhoneRegistrationAnalytics
import kz.zalvafen.phone.registration.impl.presentation.navigation.ErrorNavigator
import kz.zalvafen.phone.registration.impl.presentation.navigation.FaceScanNavigator
import kz.zalvafen.phone.registration.impl.presentation.navigation.IinNavigator
import kz.zalvafen.phone.registration.impl.presentation.navigation.JustificationNavigator
import kz.zalvafen.phone.registration.impl.presentation.navigation.PassportNavigator
import kz.zalvafen.phone.registration.impl.presentation.navigation.PassportScannedInfoNavigator
import kz.zalvafen.phone.registration.impl.presentation.navigation.RegistrationNavigator
import kz.zalvafen.phone.registration.impl.presentation.navigation.SelectJustificationNavigator
import kz.zalvafen.phone.registration.impl.presentation.navigation.StatusNavigator
import kz.zalvafen.phone.registration.impl.presentation.screen.error.ErrorViewModel
import kz.zalvafen.phone.registration.impl.presentation.screen.face.FaceScanViewModel
import kz.zalvafen.phone.registration.impl.presentation.screen.iin.IinViewModel
import kz.zalvafen.phone.registration.impl.presentation.screen.info.PassportScannedInfoViewModel
import kz.zalvafen.phone.registration.impl.presentation.screen.justification.JustificationViewModel
import kz.zalvafen.phone.registration.impl.presentation.screen.justification.select.SelectJustificationViewModel
import kz.zalvafen.phone.registration.impl.presentation.screen.passport.PassportViewModel
import kz.zalvafen.phone.registration.impl.presentation.screen.registration.RegistrationViewModel
import kz.zalvafen.phone.registration.impl.presentation.screen.status.StatusViewModel
import kz.zalvafen.phone.registration.impl.presentation.widget.PhoneRegistrationWidget
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Only describes definitions, so nothing is built until the module is loaded and a type is
 * requested; single definitions here are created on first lookup and then reused.
 */
val phoneRegistrationModule = module {
    // Data Source
    single { PhoneRegistrationLocalDataSource(get<EncryptedSharedPreferences>()) }

    // Retrofit.create returns a dynamic proxy implementing the interface's annotated methods, so
    // keeping it single builds that proxy once.
    single {
        get<Retrofit>().create(PhoneRegistrationNetworkDataSource::class.java)
    }

    // Mappers
    factory { StatusApiModelMapper() }
    factory {
        RegisterApiModelMapper()
    }
    factory {
        PhoneRegistrationStatusApiModelMapper()
    }
    // The get() argument is resolved by the constructor's parameter type, and a fresh mapper is
    // built for every injection because this is a factory.
    factory {
        PhoneRegistrationJustificationApiModelMapper(get())
    }
    factory {
        PhoneRegistrationInfoApiModelMapper()
    }
    // As with the justification mapper, the single get() must match exactly one registered
    // definition of the parameter's type, or resolution fails.
    factory {
        BottomSheetApiModelMapper(get())
    }

    // Repository
    single {
        // Dispatchers.IO is passed explicitly. The nine get() calls are each resolved from the
        // type of the constructor parameter at that position, so reordering the constructor's
        // parameters changes what is injected only if their types differ.
        DefaultPhoneRegistrationRepository(
            Dispatchers.IO,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    } binds arrayOf(ExternalPhoneRegistrationRepository::class, PhoneRegistrationRepository::class)

    // Analytics
    factory { PhoneRegistrationAnalytics(get()) }
    // The binds clause lets callers asking for ExternalPhoneRegistrationAnalytics receive this
    // class; being a factory, each such request gets its own instance.
    factory {
        DefaultPhoneRegistrationAnalytics(get(), get())
    } binds arrayOf(ExternalPhoneRegistrationAnalytics::class)

    // ViewModels
    viewModel { (launcher: RegistrationLauncher) -> RegistrationViewModel(get(), launcher, get(), get(), get()) }
    // The launcher must be supplied through parametersOf when the view model is requested. The
    // view model is cached per ViewModelStoreOwner, so the parameter only takes effect on the
    // first creation for that owner.
    viewModel { (launcher: IinLauncher) -> IinViewModel(launcher, get(), get()) }
    viewModel { (launcher: PassportLauncher) -> PassportViewModel(get(), launcher, get()) }
    viewModel { (launcher: FaceScanLauncher) -> FaceScanViewModel(get(), launcher, get(), get()) }
    viewModel { (launcher: StatusLauncher) -> StatusViewModel(launcher, get(), get()) }
    viewModel { (launcher: JustificationLauncher) -> JustificationViewModel(launcher, get(), get()) }
    viewModel { (launcher: JustificationLauncher) -> JustificationViewModel(launcher, get(), get()) }
    // Takes no runtime parameter, so it can be requested without parametersOf and depends only on
    // graph definitions.
    viewModel { SelectJustificationViewModel(get(), get()) }
    viewModel { (launcher: ErrorLauncher) -> ErrorViewModel(launcher, get()) }
    viewModel { (launcher: PassportScannedInfoLauncher) -> PassportScannedInfoViewModel(launcher, get(), get()) }

    // Navigators
    factory { (navController: NavController) -> RegistrationNavigator(navController, get()) }
    // Navigators are factories: each request wraps the NavController passed in, so a navigator is
    // tied to the controller it was created with.
    factory { (navController: NavController) -> IinNavigator(navController, get()) }
    // Needs only the NavController, with no extra graph dependency.
    factory { (navController: NavController) -> PassportNavigator(navController) }
    factory { (navController: NavController) -> FaceScanNavigator(navController) }
    factory { (navController: NavController) -> StatusNavigator(navController, get()) }
    factory { (navController: NavController) -> JustificationNavigator(navController) }
    factory { (navController: NavController) -> SelectJustificationNavigator(navController, get()) }
    factory { (navController: NavController) -> ErrorNavigator(navController) }
    factory { (navController: NavController) -> PassportScannedInfoNavigator(navController, get()) }

    // Decoders
    factory { Base64Decoder(androidContext()) }

    // Status Dvo mappers
    factory { PhoneRegistrationStatusDvoMapper() }

    // Status widget provider
    factory<PhoneRegistrationWidgetProvider> {
        // The definition is typed as PhoneRegistrationWidgetProvider, so consumers resolve the
        // provider interface and get this anonymous implementation without referring to
        // PhoneRegistrationWidget.
        object : PhoneRegistrationWidgetProvider {
            /**
             * invoke is composable, so callers can only call it from inside a composition.
             */
            @Composable
            override fun invoke(
                data: PhoneRegistrationStatusDvo,
                onButtonClick: (id: String) -> Unit,
                onUrlClick: (url: String) -> Unit,
                modifier: Modifier,
            ) {
                // Passes all four arguments through unchanged, so the caller's callbacks and
                // modifier reach the widget as given.
                PhoneRegistrationWidget(data, onButtonClick, onUrlClick, modifier)
            }
        }
    }
}
