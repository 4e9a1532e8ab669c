/*
 * Exposes the result key constant to Java callers through a class named TariffSuccessPageResultKt.
 */
@file:JvmName("TariffSuccessPageResultKt")

package kz.talrevia.tariff.api.presentation.screen.tariff.connection

const val TARIFF_SUCCESS_PAGE_RESULT_KEY = "SUCCESS_PAGE_RESULT_KEY"
