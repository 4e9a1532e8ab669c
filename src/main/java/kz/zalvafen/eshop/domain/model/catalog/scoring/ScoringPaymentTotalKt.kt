/*
 * Holds the prefix that ScoringPaymentTotal.getInstallmentPeriod puts before the period, so period
 * 12 gives "x 12".
 */
@file:JvmName("ScoringPaymentTotalKt")

package kz.zalvafen.eshop.domain.model.catalog.scoring

const val TIMES = "x"
