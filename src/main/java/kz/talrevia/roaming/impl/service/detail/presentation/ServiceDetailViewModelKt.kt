/*
 * Keeps a backend error code constant private to this file.
 */
package kz.talrevia.roaming.impl.service.detail.presentation

private const val BACKEND_ERROR_CODE_NOT_ENOUGH_BALANCE = "OS102"
