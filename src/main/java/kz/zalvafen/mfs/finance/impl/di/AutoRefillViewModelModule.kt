package kz.zalvafen.mfs.finance.impl.di

import kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.RefillSharedViewModel
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.balance.RefillByBalanceLauncher
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.balance.RefillByBalanceViewModel
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.phone.SelectPhoneLauncher
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.phone.SelectPhoneViewModel
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.tariff.RefillByTariffLauncher
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.tariff.RefillByTariffViewModel
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.balance.RefillByBalanceEditLauncher
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.balance.RefillByBalanceEditViewModel
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.tariff.RefillByTariffEditLauncher
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.tariff.RefillByTariffEditViewModel
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.existent.RefillMainLauncher
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.existent.RefillMainViewModel
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.nonexistent.RefillFaqViewModel
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.resolver.RefillRouteResolverViewModel
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.service.ServiceRefillLauncher
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.service.ServiceRefillViewModel
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.service.sections.ServiceRefillSectionsViewModel
import kz.zalvafen.mfs.finance.impl.presentation.mapper.refill.autorefill.AutoRefillBlockDvoMapper
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main.AutoRefillMainPageLauncher
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main.AutoRefillMainPageViewModel
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.services.AutoRefillServicesViewModel
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.AutoRefillSetupLauncher
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.AutoRefillSetupViewModel
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card.AutoRefillPickCardLauncher
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card.AutoRefillPickCardViewModel
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.onboarding.controller.AutoRefillOnboardingController
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.onboarding.controller.DefaultAutoRefillOnboardingController
import org.koin.dsl.module

/**
 * The auto-refill and service-refill screens' view models, kept apart from viewModelModule while those screens
 * (presentation/autorefill, presentation/screen/autorefill) still hold mismatches and stay out of the build
 * (README). Register this module beside viewModelModule once they compile.
 */
val autoRefillViewModelModule = module {

    factory { (launcher: RefillByBalanceLauncher) ->
        RefillByBalanceViewModel(
            launcher = launcher,
            refillRepository = get(),
            operatorRepository = get(),
            refillCardRepository = get(),
            epayCardRepository = get(),
            cardUiMapper = get(),
            resourceManager = get(),
            refillResultItemsDataFactory = get(),
            refillAnalytics = get(),
            operatorType = get(),
            decimalFormatter = get(),
            userSessionRepository = get(),
        )
    }

    factory { (launcher: RefillByTariffLauncher) ->
        RefillByTariffViewModel(
            launcher = launcher,
            refillRepository = get(),
            refillCardRepository = get(),
            epayCardRepository = get(),
            cardUiMapper = get(),
            resourceManager = get(),
            refillResultItemsDataFactory = get(),
            refillAnalytics = get(),
            connectedPhoneToDvoMapper = get(),
            tariffUiMapper = get(),
            tooltipRepository = get(),
            decimalFormatter = get(),
            userSessionRepository = get(),
        )
    }

    // This is a factory, so every resolution creates a new RefillSharedViewModel. Two screens see
    // the same instance only if they obtain it from the same owner that holds it.
    factory {
        RefillSharedViewModel(
            refillCardRepository = get(),
            refillAnalytics = get(),
        )
    }

    factory { (launcher: RefillMainLauncher) ->
        RefillMainViewModel(
            launcher = launcher,
            refillRepository = get(),
            epayCardRepository = get(),
            cardUiMapper = get(),
            refillUiMapper = get(),
            refillCardRepository = get(),
            refillAnalytics = get(),
            refillConfirmationDataFactory = get(),
            cardConfirmationDataFactory = get(),
            refillUiToRefillItemMapper = get(),
            tariffUiMapper = get(),
        )
    }

    factory {
        RefillRouteResolverViewModel(
            refillRepository = get(),
            refillUiMapper = get(),
            refillAnalytics = get(),
        )
    }

    factory { (launcher: RefillByBalanceEditLauncher) ->
        RefillByBalanceEditViewModel(
            refillRepository = get(),
            refillAnalytics = get(),
            launcher = launcher,
        )
    }

    factory { (launcher: RefillByTariffEditLauncher) ->
        RefillByTariffEditViewModel(
            refillRepository = get(),
            refillAnalytics = get(),
            launcher = launcher,
        )
    }

    factory {
        RefillFaqViewModel(
            operatorType = get(),
            refillAnalytics = get(),
        )
    }

    factory { (launcher: SelectPhoneLauncher) ->
        SelectPhoneViewModel(
            launcher = launcher,
        )
    }

    factory {
        ServiceRefillSectionsViewModel(
            serviceRefillRepository = get(),
            serviceRefillNavigator = get(),
            serviceRefillAnalytics = get(),
            operatorType = get(),
        )
    }

    factory { (launcher: ServiceRefillLauncher) ->
        ServiceRefillViewModel(
            launcher = launcher,
            serviceRefillRepository = get(),
            serviceRefillNavigator = get(),
            serviceRefillAnalytics = get(),
            buttonDvoMapper = get(),
            resourceManager = get(),
            cardToCardUiMapper = get(),
            confirmationDataFactory = get(),
            epayCardRepository = get(),
            refillCardRepository = get(),
        )
    }

    factory { (launcher: AutoRefillMainPageLauncher) ->
        AutoRefillMainPageViewModel(
            launcher = launcher,
            autoRefillRepository = get(),
            autoRefillAnalytics = get(),
        )
    }

    // Bound under the interface type AutoRefillOnboardingController, so only requests for that
    // type find this entry. A get() asking for DefaultAutoRefillOnboardingController by its own
    // type would not resolve. A new controller is built on each request.
    factory<AutoRefillOnboardingController> {
        DefaultAutoRefillOnboardingController(
            onboardingRepository = get(),
            getOnboardingUseCase = get(),
            onboardingAnalytics = get(),
        )
    }

    // A factory with no dependencies, so AutoRefillSetupViewModel gets a fresh mapper every time
    // it is built.
    factory {
        AutoRefillBlockDvoMapper()
    }

    // onboardingController resolves through the interface binding above, and
    // autoRefillBlockDvoMapper through the plain factory above. Each setup view model therefore
    // gets its own controller and mapper.
    factory { (launcher: AutoRefillSetupLauncher) ->
        AutoRefillSetupViewModel(
            launcher = launcher,
            autoRefillRepository = get(),
            operatorRepository = get(),
            userSessionRepository = get(),
            resourceManager = get(),
            operatorType = get(),
            cardRepository = get(),
            cardUiMapper = get(),
            epayCardRepository = get(),
            autoRefillNavigator = get(),
            autoRefillAnalytics = get(),
            autoRefillOnboardingController = get(),
            autoRefillBlockDvoMapper = get(),
        )
    }

    // The only entry that passes its launcher positionally. With a single argument, it goes to
    // AutoRefillPickCardViewModel's first constructor parameter.
    factory { (launcher: AutoRefillPickCardLauncher) ->
        AutoRefillPickCardViewModel(launcher)
    }

    // Takes the same AutoRefillSetupLauncher type as AutoRefillSetupViewModel. The two entries
    // stay distinct because they produce different types. Passing one launcher to both yields two
    // separate instances.
    factory { (launcher: AutoRefillSetupLauncher) ->
        AutoRefillServicesViewModel(
            launcher = launcher,
            autoRefillRepository = get(),
            cardRepository = get(),
            cardUiMapper = get(),
            epayCardRepository = get(),
            autoRefillNavigator = get(),
            autoRefillAnalytics = get(),
        )
    }
}
