/*
 * Registers three Koin factories for UI formatters, so each injection gets a new instance;
 * AmountFormatter gets its own fresh DecimalFormatter plus a ResourceManager that Koin must
 * resolve elsewhere.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.finance.presentation.common.AmountFormatter
import kz.zalvafen.finance.presentation.main.operations.MainPageTooltipTextFormatter
import org.koin.dsl.module

val formatterModule = module {
    factory {
        MainPageTooltipTextFormatter(
            resourceManager = get<ResourceManager>(),
        )
    }

    factory {
        DecimalFormatter()
    }

    factory {
        AmountFormatter(
            decimalFormatter = get<DecimalFormatter>(),
            resourceManager = get<ResourceManager>()
        )
    }

}
