/*
 * Koin module that binds the more-options interfaces to their implementations; each factory builds
 * a new provider or controller on every request.
 */
package kz.zalvafen.more.options.impl.di

import kz.zalvafen.more.options.api.domain.MoreOptionsController
import kz.zalvafen.more.options.api.presentation.feature.screen.MoreOptionsListProvider
import kz.zalvafen.more.options.impl.presentation.feature.screen.controller.DefaultMoreOptionsController
import kz.zalvafen.more.options.impl.presentation.feature.screen.widget.AdditionalMoreOptionsListWidget

import org.koin.dsl.module

val moreOptionsModule = module {

    factory<MoreOptionsListProvider> {
        // The enabled flag becomes isMainAccount, and operatorType is resolved from Koin when the
        // composable runs, not when the provider is built.
        MoreOptionsListProvider { enabled, onOptionClick ->
            AdditionalMoreOptionsListWidget(
                isMainAccount = enabled,
                operatorType = get(),
                onOptionClick = onOptionClick,
            )
        }
    }

    factory<MoreOptionsController> {
        DefaultMoreOptionsController(analyticsManager = get())
    }
}
