/*
 * Builds the phone transfer view model; all six arguments come from the container, and the last
 * two are passed by name.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.transfer.phone.PhoneTransferViewModel

import org.koin.core.definition.Definition

internal val PhoneTransferViewModelDefinition: Definition<PhoneTransferViewModel> = {
    PhoneTransferViewModel(
        get(),
        get(),
        get(),
        get(),
        accessRepository = get(),
        accessAnalytics = get()
    )
}
