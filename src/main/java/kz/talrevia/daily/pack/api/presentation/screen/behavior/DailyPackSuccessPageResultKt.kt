/*
 * Defines the success page result key constant, exposed to Java through
 * DailyPackSuccessPageResultKt.
 */
@file:JvmName("DailyPackSuccessPageResultKt")

package kz.talrevia.daily.pack.api.presentation.screen.behavior

const val DAILY_PACK_SUCCESS_PAGE_RESULT_KEY: String = "SUCCESS_PAGE_RESULT_KEY"
