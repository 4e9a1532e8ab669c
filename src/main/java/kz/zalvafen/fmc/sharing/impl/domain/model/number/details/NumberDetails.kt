/*
 * Bundles the number details content into one immutable value that other code reads field by
 * field.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.number.details

import kz.zalvafen.core.domain.model.button.Button

/**
 * Keeps three separate add-number confirmations, one per device kind: smartphone, router and smart
 * device.
 */
data class NumberDetails(
    val caption: String,
    val inputs: List<NumberDetailsInput>,
    val numberDetailsFooter: NumberDetailsFooter,
    val buttons: List<Button>,
    val smartPhoneAddNumberConfirmation: AddNumberConfirmation,
    val routerAddNumberConfirmation: AddNumberConfirmation,
    val smartDeviceAddNumberConfirmation: AddNumberConfirmation,
    val deviceSelector: DeviceSelector,
    val inputDescriptions: List<InputDescription>,
)
