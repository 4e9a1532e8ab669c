/*
 * Declares eleven Koin factories, one per view model, so each request for a view model builds a
 * new instance. Every get() is resolved from the Koin container by the parameter's type at that
 * moment, so a missing definition fails when the view model is requested, not when the module
 * loads. The seven factories that destructure a launcher take it from the parameters the caller
 * supplies, while the other four take no parameters.
 */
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
import org.koin.dsl.module

/**
 * The older refill and service-refill screens' view models (presentation/autorefill), registered beside
 * viewModelModule; the auto-refill screens' (presentation/screen/autorefill) are in viewModelModule.
 */
val autoRefillViewModelModule = module {

    // Requesting this view model without a RefillByBalanceLauncher among the parameters makes the
    // destructuring fail; the launcher is passed through as given, while the remaining arguments
    // come from the container.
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

    // Mirrors the balance factory but drops operatorRepository and operatorType and adds
    // connectedPhoneToDvoMapper, tariffUiMapper and tooltipRepository; its launcher must likewise
    // be supplied as a parameter.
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
        // Depends only on refillCardRepository and refillAnalytics and takes no launcher, so it
        // can be requested without parameters.
        RefillSharedViewModel(
            refillCardRepository = get(),
            refillAnalytics = get(),
        )
    }

    // Needs a RefillMainLauncher parameter; refillConfirmationDataFactory and
    // cardConfirmationDataFactory are resolved separately from the container, so each needs its
    // own definition there.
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
        // No launcher here; all three dependencies come from the container.
        RefillRouteResolverViewModel(
            refillRepository = get(),
            refillUiMapper = get(),
            refillAnalytics = get(),
        )
    }

    // Arguments are passed by name, so launcher coming last does not change which constructor
    // parameter receives it.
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
        // operatorType is resolved from the same definition the balance factory uses.
        RefillFaqViewModel(
            operatorType = get(),
            refillAnalytics = get(),
        )
    }

    // Builds its view model from the launcher alone, with no get() calls.
    factory { (launcher: SelectPhoneLauncher) ->
        SelectPhoneViewModel(
            launcher = launcher,
        )
    }

    factory {
        // Takes no launcher; it receives serviceRefillNavigator from the container instead.
        ServiceRefillSectionsViewModel(
            serviceRefillRepository = get(),
            serviceRefillNavigator = get(),
            serviceRefillAnalytics = get(),
            operatorType = get(),
        )
    }

    // Needs a ServiceRefillLauncher parameter and also resolves serviceRefillNavigator, so it gets
    // both; resourceManager, epayCardRepository and refillCardRepository are resolved from the
    // same definitions the refill factories use.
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
}
