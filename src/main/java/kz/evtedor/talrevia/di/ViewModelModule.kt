/*
 * Registers the ViewModels of the app's screens with Koin, along with the helpers they are built
 * from: the tech-window controller function, the Firebase token delegate, the bottom-sheet dialog
 * factory, and the home screen's controllers and delegates. The viewModelOf entries resolve each
 * constructor argument by type. The entries for AuthViewModel, EnterPasswordViewModel and
 * HomeViewModel are written out by hand because they also need named lookups and values that a
 * type alone cannot pick. HomeViewModel gathers the rest: it receives the home delegates through
 * getAll() and a function that builds a BannersContentOptionsController for a scope it supplies
 * later. The helpers are factories and are rebuilt on each lookup.
 */
package kz.evtedor.talrevia.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kz.evtedor.talrevia.common.dialogs.BottomSheetDialogFactory
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.HomeViewModel
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegate
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.banners.BannersContentOptionsController
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.banners.BannersContentOptionsControllerDelegate
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.engagement.EngagementHomeControllerDelegate
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.onboarding.hints.HomeOnboardingHintsControllerDelegate
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.onboarding.splash.HomeOnboardingSplashControllerDelegate
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.popup.HomePopupControllerDelegate
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.sticky.banner.DefaultHomeStickyBannerController
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.sticky.banner.HomeStickyBannerController
import kz.evtedor.talrevia.ui.authorized.presentation.AuthorizedViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.PersonalTariffViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.stories.ui.StoriesViewModel
import kz.zalvafen.communication.popup.api.di.POPUP_DVO_MAPPER
import kz.zalvafen.gamification.asyq.api.di.DEFAULT_ASYQ_BANNER_NAME
import kz.zalvafen.communication.popup.api.presentation.model.PopupDvo
import kz.zalvafen.communications.engagement.api.domain.model.Popup
import kz.zalvafen.core.domain.formatter.Mapper
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.calls.CallsDetailingViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.calls.tabs.MainNumberDetailingViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.calls.tabs.VirtualNumberDetailingViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.detail.ui.DetailingByTypeViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.help.HelpViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.help.data.UIFaqShimmerData
import kz.evtedor.talrevia.ui.authorized.presentation.help.faqFeedback.FaqFeedbackViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.help.search.SearchFAQViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.help.topQuestions.FaqTopQuestionsViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.help.topQuestions.details.FaqTopQuestionsDetailViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.dailyPacket.DailyPacketViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.eshop.EshopMainViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.eshop.webview.EshopWebViewViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.otherTariffsList.OtherTariffsListViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.search.SearchViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.StockSharedViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.NewPersonalTariffViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.more.moreOptions.MoreViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.additionalPhoneNumber.AdditionalPhoneNumberViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.changeEmail.ChangeNotificationEmailViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.changeEmail.notificationVerification.ChangeNotificationEmailVerificationViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.language.ui.LanguageViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.MyDevicesViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.browser.PDFBrowserDeviceViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.registerDevice.RegisterDeviceViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.removeFromRegistration.RemoveFromRegistrationViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.renameDevice.RenameDeviceViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.services.serviceCondition.ServiceConditionViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.services.serviceMoreInfo.ServiceMoreInfoViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.services.tabs.serviceCategories.ServiceCategoriesViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.services.tabs.userServices.UserServicesViewModel
import kz.evtedor.talrevia.ui.unauthorized.presentation.UnauthorizedViewModel
import kz.evtedor.talrevia.ui.unauthorized.presentation.main.AuthViewModel
import kz.evtedor.talrevia.ui.unauthorized.presentation.newPassword.NewPasswordViewModel
import kz.evtedor.talrevia.ui.unauthorized.presentation.options.OptionsFragmentViewModel
import kz.evtedor.talrevia.ui.unauthorized.presentation.pinCode.PinViewModel
import kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.BaseRegistrationViewModel
import kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.GetOtpIdViewModel
import kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.RegisterNumberViewModel
import kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.registerNumberCondition.PublicContractViewModel
import kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.registerNumberResult.RegisterNumberResultViewModel
import kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.registerNumberVerificationCode.RegisterNumberVerificationCodeViewModel
import kz.evtedor.talrevia.ui.unauthorized.presentation.verificationCode.VerificationCodeViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.firebase.FirebaseTokenViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.firebase.FirebaseTokenViewModelDelegate
import kz.evtedor.talrevia.ui.launcher.splash.SplashViewModel
import kz.evtedor.talrevia.ui.unauthorized.presentation.enterPassword.EnterPasswordViewModel
import kz.talrevia.auth.api.otp.presentation.OtpType
import kz.zalvafen.techwindow.api.presentation.controller.TechWindowController
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The ViewModels of the app's own screens. Each one's constructor is resolved from Koin, and from
 * the parameters that the screen passes where it passes some.
 */
val viewModelModule = module {
    // Each viewModelOf entry gives one instance per ViewModelStoreOwner, and that instance is kept
    // across configuration changes; a screen with a different owner gets its own instance.
    viewModelOf(::ServiceConditionViewModel)
    viewModelOf(::ServiceCategoriesViewModel)
    viewModelOf(::UserServicesViewModel)
    viewModelOf(::ServiceMoreInfoViewModel)
    viewModelOf(::DetailingByTypeViewModel)
    viewModelOf(::CallsDetailingViewModel)
    viewModelOf(::VirtualNumberDetailingViewModel)
    viewModelOf(::MainNumberDetailingViewModel)
    viewModelOf(::MoreViewModel)
    viewModelOf(::AdditionalPhoneNumberViewModel)
    viewModelOf(::MyDevicesViewModel)
    viewModelOf(::PDFBrowserDeviceViewModel)
    viewModelOf(::RegisterDeviceViewModel)
    viewModelOf(::RemoveFromRegistrationViewModel)
    viewModelOf(::RenameDeviceViewModel)
    viewModelOf(::ChangeNotificationEmailViewModel)
    viewModelOf(::ChangeNotificationEmailVerificationViewModel)
    viewModelOf(::LanguageViewModel)
    viewModelOf(::OtherTariffsListViewModel)
    viewModelOf(::NewPersonalTariffViewModel)
    viewModelOf(::DailyPacketViewModel)
    viewModelOf(::SearchViewModel)
    // This instance is shared only between screens that request it from the same owner; Koin
    // itself keeps no single copy of a ViewModel.
    viewModelOf(::StockSharedViewModel)
    viewModelOf(::EshopMainViewModel)
    viewModelOf(::EshopWebViewViewModel)
    viewModelOf(::HelpViewModel)
    viewModelOf(::FaqTopQuestionsViewModel)
    viewModelOf(::FaqTopQuestionsDetailViewModel)
    viewModelOf(::SearchFAQViewModel)
    viewModelOf(::FaqFeedbackViewModel)
    // The tech-window controller that UnauthorizedViewModel and AuthorizedViewModel build on their own scope.
    factory<(CoroutineScope) -> TechWindowController> { { scope -> get { parametersOf(scope) } } }
    // UnauthorizedViewModel receives the function above by its function type, like any other
    // constructor argument.
    viewModelOf(::UnauthorizedViewModel)
    viewModelOf(::VerificationCodeViewModel)
    viewModelOf(::OptionsFragmentViewModel)
    viewModelOf(::NewPasswordViewModel)
    viewModelOf(::PinViewModel)
    // The sign-in screen opens the OTP page for signing in, the password screen for recovery.
    viewModel {
        // The eight positional get() calls fill the first eight constructor parameters by type.
        // otpBehavior is taken from the OtpType.Auth qualifier instead, so the lookup fails if no
        // behavior is registered under it.
        AuthViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(),
            otpBehavior = get(named(OtpType.Auth)),
            application = get(),
        )
    }
    // Here six positional arguments come first, and OtpType.Recovery selects the behavior;
    // application is resolved by type, as in AuthViewModel.
    viewModel {
        EnterPasswordViewModel(
            get(), get(), get(), get(), get(), get(),
            otpBehavior = get(named(OtpType.Recovery)),
            application = get(),
        )
    }
    viewModelOf(::SplashViewModel)
    // FirebaseTokenViewModelDelegate is a factory rather than a ViewModel, so each class that
    // injects FirebaseTokenViewModel gets its own delegate, and none of them share its state.
    factoryOf(::FirebaseTokenViewModelDelegate) bind FirebaseTokenViewModel::class
    viewModelOf(::RegisterNumberViewModel)
    viewModelOf(::BaseRegistrationViewModel)
    viewModelOf(::GetOtpIdViewModel)
    viewModelOf(::RegisterNumberResultViewModel)
    viewModelOf(::RegisterNumberVerificationCodeViewModel)
    viewModelOf(::PublicContractViewModel)
    viewModelOf(::AuthorizedViewModel)
    viewModelOf(::PersonalTariffViewModel)
    viewModelOf(::StoriesViewModel)
    // A factory, so every lookup returns a new BottomSheetDialogFactory.
    factoryOf(::BottomSheetDialogFactory)
    // The home's controller delegates, each bound under its own name, reach HomeViewModel through getAll().
    factory<HomeControllerDelegate>(named("HomePopupControllerDelegate")) {
        // Generic types are erased at runtime, so this cast cannot check its type arguments. The
        // mapper named POPUP_DVO_MAPPER has to map Popup to PopupDvo, or the mismatch shows up
        // only when the delegate calls it.
        @Suppress("UNCHECKED_CAST")
        HomePopupControllerDelegate(get<Mapper<*, *>>(named(POPUP_DVO_MAPPER)) as Mapper<Popup, PopupDvo>)
    }
    // Distinct names are required: Koin keys definitions by type and qualifier, so four unnamed
    // HomeControllerDelegate factories would replace each other and getAll() would find just one.
    factory<HomeControllerDelegate>(named("EngagementHomeControllerDelegate")) { EngagementHomeControllerDelegate(get()) }
    factory<HomeControllerDelegate>(named("HomeOnboardingHintsControllerDelegate")) {
        HomeOnboardingHintsControllerDelegate(get(), get())
    }
    // Takes no dependencies; each getAll() call still builds a new one.
    factory<HomeControllerDelegate>(named("HomeOnboardingSplashControllerDelegate")) { HomeOnboardingSplashControllerDelegate() }
    // Found by interface; each lookup gets a new DefaultHomeStickyBannerController.
    factory<HomeStickyBannerController> { DefaultHomeStickyBannerController(get()) }
    // The CoroutineScope is destructured from the parameters, so a lookup has to pass one with
    // parametersOf, as the factory lambda for HomeViewModel does; the scope goes in as the third
    // argument.
    factory<BannersContentOptionsController> { (scope: CoroutineScope) ->
        BannersContentOptionsControllerDelegate(get(), get(), scope, featureToggleRepository = get())
    }
    // Most arguments are positional. Kotlin accepts a named argument in the middle of the list
    // only when it sits at its own parameter's position: getAsyqBannerUseCase is the 26th of 60
    // arguments, coroutineContextDefault the 31st, bannersContentOptionsControllerFactory the 49th
    // and homeControllerDelegates the 59th. Adding or reordering a constructor parameter therefore
    // means counting the get() calls around them again. Dispatchers.Default is passed directly
    // rather than resolved. getAll() collects the four named delegates above, built new for each
    // HomeViewModel.
    viewModel {
        HomeViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(),
            getAsyqBannerUseCase = get(named(DEFAULT_ASYQ_BANNER_NAME)),
            get(), get(), get(), get(),
            coroutineContextDefault = Dispatchers.Default,
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(),
            bannersContentOptionsControllerFactory = { scope -> get { parametersOf(scope) } },
            get(), get(), get(), get(), get(), get(), get(), get(), get(),
            homeControllerDelegates = getAll(),
            get(),
        )
    }
}
