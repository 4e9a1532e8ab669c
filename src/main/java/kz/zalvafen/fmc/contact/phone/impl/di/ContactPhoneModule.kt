/*
 * Wires the contact phone feature into Koin: a Retrofit-built network data source and API model
 * mappers feed a singleton repository, while the view model gets a caller-supplied launcher plus
 * two differently qualified OTP behaviors. The data source and both repositories are shared for
 * the container's lifetime, and every other definition is rebuilt on each lookup. Koin resolves
 * each get() only when the consuming definition is first requested, so the order of declarations
 * inside the module does not matter.
 */
package kz.zalvafen.fmc.contact.phone.impl.di

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.fmc.contact.phone.api.domain.repository.ExternalContactPhoneConfirmRepository
import kz.zalvafen.fmc.contact.phone.api.presentation.screen.main.ContactPhoneLauncher
import kz.zalvafen.fmc.contact.phone.impl.data.mapper.ContactPhoneBottomSheetApiModelMapper
import kz.zalvafen.fmc.contact.phone.impl.data.mapper.ContactPhoneBottomSheetButtonApiModelMapper
import kz.zalvafen.fmc.contact.phone.impl.data.mapper.ContactPhoneDetailsApiModelMapper
import kz.zalvafen.fmc.contact.phone.impl.data.mapper.ContactPhoneDetailsButtonApiModelMapper
import kz.zalvafen.fmc.contact.phone.impl.data.mapper.ContactPhoneResultApiModelMapper
import kz.zalvafen.fmc.contact.phone.impl.data.mapper.ContactPhoneSendOtpApiModelMapper
import kz.zalvafen.fmc.contact.phone.impl.data.repository.DefaultContactPhoneConfirmRepository
import kz.zalvafen.fmc.contact.phone.impl.data.repository.DefaultContactPhoneRepository
import kz.zalvafen.fmc.contact.phone.impl.data.source.remote.ContactPhoneNetworkDataSource
import kz.zalvafen.fmc.contact.phone.impl.domain.repository.ContactPhoneRepository
import kz.zalvafen.fmc.contact.phone.impl.presentation.analytics.ContactPhoneAnalytics
import kz.zalvafen.fmc.contact.phone.impl.presentation.analytics.DefaultContactPhoneAnalytics
import kz.zalvafen.fmc.contact.phone.impl.presentation.mapper.ContactPhoneBottomSheetButtonDvoMapper
import kz.zalvafen.fmc.contact.phone.impl.presentation.mapper.ContactPhoneBottomSheetDvoMapper
import kz.zalvafen.fmc.contact.phone.impl.presentation.mapper.ContactPhoneDetailsButtonDvoMapper
import kz.zalvafen.fmc.contact.phone.impl.presentation.navigation.ContactPhoneDeeplinkNavigator
import kz.zalvafen.fmc.contact.phone.impl.presentation.navigation.ContactPhoneNavigator
import kz.zalvafen.fmc.contact.phone.impl.presentation.navigation.ContactPhoneOtpNavigator
import kz.zalvafen.fmc.contact.phone.impl.presentation.screen.behavior.AddContactPhoneOtpBehavior
import kz.zalvafen.fmc.contact.phone.impl.presentation.screen.behavior.EditContactPhoneOtpBehavior
import kz.zalvafen.fmc.contact.phone.impl.presentation.screen.main.ContactPhoneViewModel
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Both OtpBehavior bindings share one type, so these names alone tell them apart. The definitions
 * and the view model lookups must use the same constant, or Koin finds no definition.
 */
private const val ADD_CONTACT_OTP_BEHAVIOUR = "ADD_CONTACT_OTP_BEHAVIOUR"
private const val EDIT_CONTACT_OTP_BEHAVIOUR = "EDIT_CONTACT_OTP_BEHAVIOUR"

val contactPhoneModule = module {

    // Retrofit.create builds a proxy that implements the interface. Declaring it as single means
    // the proxy is built once, on first request.
    single<ContactPhoneNetworkDataSource> { get<Retrofit>().create(ContactPhoneNetworkDataSource::class.java) }

    // Each lookup creates a new mapper. Mappers whose constructor takes get() pull that dependency
    // from the container every time.
    factory { ContactPhoneDetailsApiModelMapper(get()) }
    factory { ContactPhoneDetailsButtonApiModelMapper(get()) }
    factory { ContactPhoneBottomSheetApiModelMapper(get()) }
    factory { ContactPhoneBottomSheetButtonApiModelMapper() }
    factory { ContactPhoneSendOtpApiModelMapper() }
    factory { ContactPhoneResultApiModelMapper() }

    // Koin matches each get() to the type of the constructor parameter in that position. Because
    // this is a singleton, whatever it receives is resolved once and kept for as long as the
    // repository lives.
    single<ContactPhoneRepository> {
        DefaultContactPhoneRepository(
            get(),
            get(),
            get(),
            get()
        )
    }
    single<ExternalContactPhoneConfirmRepository> { DefaultContactPhoneConfirmRepository(get()) }

    factory<OtpBehavior>(named(ADD_CONTACT_OTP_BEHAVIOUR)) { AddContactPhoneOtpBehavior() }
    factory<OtpBehavior>(named(EDIT_CONTACT_OTP_BEHAVIOUR)) { EditContactPhoneOtpBehavior() }

    // The launcher comes from the parameters passed at lookup, so callers must supply it, for
    // example with parametersOf. The two OtpBehavior arguments need qualifiers because a bare
    // get() could not choose between them. The add behavior fills the fourth constructor slot and
    // the edit behavior the fifth.
    viewModel { (launcher: ContactPhoneLauncher) ->
        ContactPhoneViewModel(
            launcher,
            get(),
            get(),
            get(named(ADD_CONTACT_OTP_BEHAVIOUR)),
            get(named(EDIT_CONTACT_OTP_BEHAVIOUR)),
            get()
        )
    }

    factory { ContactPhoneDetailsButtonDvoMapper(get()) }
    factory { ContactPhoneBottomSheetDvoMapper(get()) }
    factory { ContactPhoneBottomSheetButtonDvoMapper() }

    factory { ContactPhoneNavigator(get(), get()) }
    // This qualifier is a literal string rather than a constant, so every lookup of this navigator
    // must repeat it exactly.
    factory<DeeplinkNavigator>(named("ContactPhoneDeeplinkNavigator")) {
        ContactPhoneDeeplinkNavigator(
            get(),
            get()
        )
    }

    factory<OtpBehaviorNavigator> { ContactPhoneOtpNavigator(get(), get()) }

    factory<ContactPhoneAnalytics> { DefaultContactPhoneAnalytics(get()) }
}
