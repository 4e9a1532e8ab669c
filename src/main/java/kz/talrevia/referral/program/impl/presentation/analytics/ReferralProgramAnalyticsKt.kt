/*
 * Defines file-private keys and values for the analytics status and error type parameters.
 */
package kz.talrevia.referral.program.impl.presentation.analytics

private const val STATUS_PARAM_NAME = "status"

private const val SUCCESS_STATUS = "success"

private const val ERROR_STATUS = "error"

private const val ERROR_TYPE = "error_type"
