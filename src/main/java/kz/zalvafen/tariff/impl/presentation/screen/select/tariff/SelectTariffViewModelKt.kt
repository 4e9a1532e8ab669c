/*
 * Declares a top-level constant, compiled into the SelectTariffViewModelKt class.
 */
@file:JvmName("SelectTariffViewModelKt")

package kz.zalvafen.tariff.impl.presentation.screen.select.tariff

const val DEFAULT_PAYMENT_PERIOD = 1
