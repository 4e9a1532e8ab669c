/*
 * Declares one string constant whose value equals its own name.
 */
@file:JvmName("ResultScreenSnackbarStatusResultKt")

package kz.zalvafen.result.api.presentation.screen.result

const val RESULT_SCREEN_SNACKBAR_STATUS_RESULT_KEY = "RESULT_SCREEN_SNACKBAR_STATUS_RESULT_KEY"
