/*
 * Result keys shared by service-refill screens, one for a refill and one for a deletion.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.service

internal const val SERVICE_REFILL_RESULT_KEY = "SERVICE_REFILL_RESULT_KEY"

internal const val SERVICE_REFILL_DELETE_RESULT_KEY = "SERVICE_REFILL_DELETE_RESULT_KEY"
