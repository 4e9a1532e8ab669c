/*
 * Registers the shop feature's screen-level objects with Koin: navigators, a mask highlighter, two
 * shared providers, a tariff delegate and the screen view models. Nothing is built when the module
 * loads; each lambda runs only when something asks for its type, and the get() calls inside it
 * resolve that class's constructor arguments from whatever modules are loaded alongside this one.
 * Every `factory` gives a new object per request, while the two `single` definitions are created
 * once and shared. View models that take a launcher expect it as a parameter supplied by the
 * injecting screen, not from the container.
 */
package kz.zalvafen.eshop.di

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.eshop.presentation.analytics.ExternalMobileNumberSaleAnalytics
import kz.zalvafen.eshop.presentation.cart.otp.DeviceCartOtpNavigator
import kz.zalvafen.eshop.presentation.deeplink.EshopDeeplinkProvider
import kz.zalvafen.eshop.presentation.navigation.EshopDeeplinkNavigator
import kz.zalvafen.eshop.presentation.navigation.EshopDeeplinkRouteNavigator
import kz.zalvafen.eshop.presentation.navigation.FaqNavigator
import kz.zalvafen.eshop.presentation.navigation.InfoWebViewNavigator
import kz.zalvafen.eshop.presentation.navigation.OrderDetailsPageNavigator
import kz.zalvafen.eshop.presentation.navigation.OrderSuccessNavigator
import kz.zalvafen.eshop.presentation.navigation.OrdersPageNavigator
import kz.zalvafen.eshop.presentation.navigation.ProductLendingNavigator
import kz.zalvafen.eshop.presentation.navigation.StartPaymentNavigator
import kz.zalvafen.eshop.presentation.navigation.cart.DeviceCartPageNavigator
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartLauncher
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartViewModel
import kz.zalvafen.eshop.presentation.screen.cart.gift.GiftDetailsLauncher
import kz.zalvafen.eshop.presentation.screen.cart.gift.GiftDetailsViewModel
import kz.zalvafen.eshop.presentation.navigation.catalog.ProductCataloguePageNavigator
import kz.zalvafen.eshop.presentation.navigation.catalog.ProductCharacteristicsNavigator
import kz.zalvafen.eshop.presentation.navigation.catalog.ProductDetailsPageNavigator
import kz.zalvafen.eshop.presentation.navigation.catalog.ProductFilterNavigator
import kz.zalvafen.eshop.presentation.navigation.catalog.ProductImageNavigator
import kz.zalvafen.eshop.presentation.navigation.catalog.ProductSearchPageNavigator
import kz.zalvafen.eshop.presentation.navigation.catalog.ProductSortNavigator
import kz.zalvafen.eshop.presentation.navigation.checkout.ProductCheckoutNavigator
import kz.zalvafen.eshop.presentation.navigation.eshop.DefaultEshopNavigator
import kz.zalvafen.eshop.presentation.navigation.mnp.MnpMainPageNavigator
import kz.zalvafen.eshop.presentation.navigation.mobile.numbers.MobileNumberOrderDetailsNavigator
import kz.zalvafen.eshop.presentation.screen.mnp.main.order.MobileNumbersDetailsViewModel
import kz.zalvafen.eshop.presentation.screen.mnp.main.order.MobileNumbersOrderDetailsLauncher
import kz.zalvafen.eshop.presentation.navigation.mobile.numbers.MobileNumberSalesCartNavigator
import kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart.MobileNumberSalesCartViewModel
import kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart.MobileNumbersCartLauncher
import kz.zalvafen.eshop.presentation.navigation.mobile.numbers.MobileNumbersCatalogueNavigator
import kz.zalvafen.eshop.presentation.navigation.verification.DefaultDocumentVerificationExternalNavigator
import kz.zalvafen.eshop.presentation.navigation.verification.VerificationNavigator
import kz.zalvafen.eshop.presentation.navigation.verification.VerificationPermissionNavigator
import kz.zalvafen.eshop.presentation.screen.cart.dialogs.phone.number.EnterPhoneNumberNavigator
import kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue.adapters.PhoneNumberMaskHighlighter
import kz.zalvafen.eshop.presentation.verification.otp.RentOtpNavigator
import kz.zalvafen.eshop.presentation.screen.cart.dialogs.phone.number.EnterPhoneNumberLauncher
import kz.zalvafen.eshop.presentation.screen.cart.dialogs.phone.number.EnterPhoneNumberViewModel
import kz.zalvafen.eshop.presentation.screen.faq.FaqLauncher
import kz.zalvafen.eshop.presentation.screen.faq.FaqViewModel
import kz.zalvafen.eshop.presentation.screen.main.orders.OrdersViewModel
import kz.zalvafen.eshop.presentation.screen.order.OrderDetailsListDataFactory
import kz.zalvafen.eshop.presentation.screen.order.details.OrderDetailsLauncher
import kz.zalvafen.eshop.presentation.screen.order.details.OrderDetailsViewModel
import kz.zalvafen.eshop.presentation.screen.order.success.OrderSuccessLauncher
import kz.zalvafen.eshop.presentation.screen.order.success.OrderSuccessViewModel
import kz.zalvafen.eshop.presentation.screen.mnp.main.MnpMainPageViewModel
import kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue.MobileNumbersCatalogueViewModel
import kz.zalvafen.eshop.presentation.screen.products.catalogue.EshopProductCatalogueViewModel
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsLauncher
import kz.zalvafen.eshop.presentation.screen.products.characteristics.ProductCharacteristicsLauncher
import kz.zalvafen.eshop.presentation.screen.products.characteristics.ProductCharacteristicsViewModel
import kz.zalvafen.eshop.presentation.screen.products.checkout.ProductCheckoutLauncher
import kz.zalvafen.eshop.presentation.screen.products.checkout.ProductCheckoutViewModel
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsViewModel
import kz.zalvafen.eshop.presentation.screen.products.details.controller.ProductDetailsTariff
import kz.zalvafen.eshop.presentation.screen.products.details.controller.ProductDetailsTariffControllerDelegate
import kz.zalvafen.eshop.presentation.screen.products.filter.ProductFilterLauncher
import kz.zalvafen.eshop.presentation.screen.products.filter.ProductFilterViewModel
import kz.zalvafen.eshop.presentation.screen.products.image.ProductImageLauncher
import kz.zalvafen.eshop.presentation.screen.products.image.ProductImageViewModel
import kz.zalvafen.eshop.presentation.screen.common.InfoWebViewLauncher
import kz.zalvafen.eshop.presentation.screen.common.InfoWebViewViewModel
import kz.zalvafen.eshop.presentation.screen.products.dialogs.search.ProductSearchLauncher
import kz.zalvafen.eshop.presentation.screen.products.dialogs.search.ProductSearchViewModel
import kz.zalvafen.eshop.presentation.screen.products.lending.ProductLendingViewModel
import kz.zalvafen.eshop.presentation.screen.products.sort.ProductSortLauncher
import kz.zalvafen.eshop.presentation.screen.products.sort.ProductSortViewModel
import kz.zalvafen.eshop.presentation.screen.terms.and.conditions.TermsAndConditionsLauncher
import kz.zalvafen.eshop.presentation.screen.terms.and.conditions.TermsAndConditionsViewModel
import kz.zalvafen.eshop.presentation.screen.verification.permission.VerificationPermissionViewModel
import kz.zalvafen.eshop.presentation.screen.products.verification.main.VerificationLauncher
import kz.zalvafen.eshop.presentation.screen.products.verification.main.VerificationViewModel
import kz.zalvafen.eshop.presentation.screen.payment.start.StartPaymentViewModel
import kz.zalvafen.libraries.common.presentation.navigator.EshopNavigator
import kz.zalvafen.libraries.common.presentation.theme.EshopThemeProvider
import kz.zalvafen.mobile.number.api.presentation.navigation.DocumentVerificationExternalNavigator
import kz.zalvafen.setup.sim.api.presentation.EsimActionCodeProvider

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Must be loaded into the running Koin container before any screen injects from it. A dependency
 * that no loaded module provides fails only when the lambda that needs it runs, not when the
 * module is loaded.
 */
val uiModule: Module = module {
    factory {
        // The explicit type arguments fix which registrations are looked up, and a new highlighter
        // is built on every request.
        PhoneNumberMaskHighlighter(get<ResourceManager>(), get<EshopThemeProvider>())
    }
    // A bare get() resolves from the constructor parameter's declared type, so changing that type
    // in a navigator's constructor silently changes what is looked up here.
    factory { ProductCataloguePageNavigator(get()) }
    factory { DeviceCartPageNavigator(get()) }
    factory { ProductDetailsPageNavigator(get()) }
    factory { ProductSearchPageNavigator(get()) }
    factory { OrderDetailsPageNavigator(get()) }
    factory { OrderSuccessNavigator(get()) }
    factory { MobileNumberOrderDetailsNavigator(get()) }
    factory { OrdersPageNavigator(get())}
    factory { MnpMainPageNavigator(get()) }

    // `bind` adds EshopNavigator as a second key for this same definition. Requests for either
    // DefaultEshopNavigator or EshopNavigator land here, and each one produces a fresh instance.
    factory { DefaultEshopNavigator(get()) }  bind EshopNavigator::class

    factory { MobileNumbersCatalogueNavigator(get()) }
    factory { MobileNumberSalesCartNavigator(get()) }
    // As a `single`, one EshopDeeplinkProvider is created on first request and then reused. The
    // deeplink navigator defined below and any other consumer therefore receive the same object.
    single { EshopDeeplinkProvider(get()) }
    // Takes no constructor arguments and is likewise kept as one shared instance for the
    // container's lifetime.
    single { EsimActionCodeProvider() }
    factory { EnterPhoneNumberNavigator(get()) }

    factory { ProductCharacteristicsNavigator(get()) }
    factory { FaqNavigator(get()) }
    // The two-argument constructors here and on the following line, and the OTP navigators further
    // down, resolve both arguments by type in declaration order.
    factory { ProductSortNavigator(get(), get()) }
    factory { ProductFilterNavigator(get(), get()) }
    factory { ProductImageNavigator(get()) }
    factory { EshopDeeplinkRouteNavigator(get()) }
    // Registered only under DeeplinkNavigator with this exact name. Callers must request the
    // interface with the identical qualifier string, and a mismatch fails at resolution. The
    // concrete EshopDeeplinkNavigator class has no definition of its own.
    factory<DeeplinkNavigator>(named("EshopDeeplinkMainNavigator")) {
        // Named arguments keep this call valid if the constructor's parameters are reordered. The
        // typed get calls pin the route navigator registered just above and the shared deeplink
        // provider. bottomNavigationTabFlow and operatorType come from whichever loaded module
        // provides their declared types.
        EshopDeeplinkNavigator(
            navigator = get<EshopDeeplinkRouteNavigator>(),
            bottomNavigationTabFlow = get(),
            eshopDeeplinkProvider = get<EshopDeeplinkProvider>(),
            mobileNumberSaleAnalytics = get<ExternalMobileNumberSaleAnalytics>(),
            userSessionRepository = get<UserSessionRepository>(),
            operatorType = get()
        )
    }
    factory { VerificationNavigator(get()) }
    factory { ProductCheckoutNavigator(get()) }
    factory { ProductLendingNavigator(get()) }
    // Only the interface is registered, so a request for
    // DefaultDocumentVerificationExternalNavigator by its own class finds nothing in this module.
    factory<DocumentVerificationExternalNavigator> { DefaultDocumentVerificationExternalNavigator(get()) }
    factory { VerificationPermissionNavigator(get()) }
    factory { StartPaymentNavigator(get()) }
    factory { InfoWebViewNavigator(get()) }
    factory { DeviceCartOtpNavigator(get(), get()) }
    factory { RentOtpNavigator(get(), get()) }

    // The launcher comes from the parameters the caller passes at injection, such as
    // parametersOf(launcher). If it is missing, destructuring fails when the view model is
    // created. The other four arguments come from the container.
    viewModel { (launcher: EnterPhoneNumberLauncher) -> EnterPhoneNumberViewModel(launcher, get(), get(), get(), get()) }
    viewModel { (launcher: FaqLauncher) -> FaqViewModel(get(), get(), launcher) }
    // Twelve positional get() calls must line up with the constructor. A new constructor parameter
    // without a default value needs another get() here, or the call no longer compiles.
    viewModel { MnpMainPageViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { MobileNumbersCatalogueViewModel(get(), get()) }
    // Here the launcher goes last, after eight container-resolved arguments, because that matches
    // this constructor's parameter order.
    viewModel { (launcher: MobileNumbersOrderDetailsLauncher) ->
        MobileNumbersDetailsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), launcher)
    }
    // The launcher comes first, followed by thirteen arguments resolved by type from the
    // container.
    viewModel { (launcher: MobileNumbersCartLauncher) ->
        MobileNumberSalesCartViewModel(launcher, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    // `viewModel` ties each instance to the owning screen's ViewModelStore, so configuration
    // changes reuse the existing object instead of running this lambda again.
    viewModel { OrdersViewModel(get(), get()) }
    // Registered as a plain factory among the view models, so any consumer gets a fresh instance
    // built from one dependency.
    factory { OrderDetailsListDataFactory(get()) }
    viewModel { (launcher: OrderDetailsLauncher) -> OrderDetailsViewModel(launcher, get(), get(), get(), get(), get()) }
    viewModel { (launcher: OrderSuccessLauncher) -> OrderSuccessViewModel(launcher, get(), get(), get(), get()) }
    viewModel { EshopProductCatalogueViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Bound to the ProductDetailsTariff interface. Anyone injecting that type receives a new
    // delegate built from ten container dependencies, and the concrete delegate class is not
    // registered on its own.
    factory<ProductDetailsTariff> { ProductDetailsTariffControllerDelegate(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The launcher and twelve positional arguments come first, then operatorType by name. Kotlin
    // accepts positional arguments before a named one only while they still match the
    // constructor's leading parameters in order.
    viewModel { (launcher: ProductDetailsLauncher) ->
        ProductDetailsViewModel(
            launcher, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            operatorType = get(),
        )
    }
    viewModel { (launcher: ProductFilterLauncher) -> ProductFilterViewModel(get(), get(), launcher) }
    // Launcher-only view models like this one, and those for characteristics, gift details, sort,
    // web view and terms, need nothing from the container. The caller's parameter is their only
    // input.
    viewModel { (launcher: ProductImageLauncher) -> ProductImageViewModel(launcher) }
    viewModel { (launcher: ProductCharacteristicsLauncher) -> ProductCharacteristicsViewModel(launcher) }
    viewModel { (launcher: ProductCheckoutLauncher) -> ProductCheckoutViewModel(launcher, get(), get(), get(), get()) }
    viewModel { (launcher: DeviceCartLauncher) -> DeviceCartViewModel(launcher, get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { (launcher: GiftDetailsLauncher) -> GiftDetailsViewModel(launcher) }
    viewModel { (launcher: ProductSortLauncher) -> ProductSortViewModel(launcher) }
    viewModel { ProductLendingViewModel(get(), get()) }
    viewModel { (launcher: InfoWebViewLauncher) -> InfoWebViewViewModel(launcher) }
    viewModel { (launcher: ProductSearchLauncher) -> ProductSearchViewModel(launcher, get(), get(), get(), get()) }
    viewModel { (launcher: TermsAndConditionsLauncher) -> TermsAndConditionsViewModel(launcher) }
    viewModel { VerificationPermissionViewModel(get(), get(), get()) }
    // The launcher sits fourth, between container arguments, so this call must change whenever the
    // constructor's parameter order changes.
    viewModel { (launcher: VerificationLauncher) -> VerificationViewModel(get(), get(), get(), launcher, get(), get(), get(), get()) }
    // Like the lending and permission view models, this is built entirely from the container and
    // takes no caller parameter.
    viewModel { StartPaymentViewModel(get(), get(), get()) }

}
