/*
 * Public string constant, so every caller uses exactly one shared key value.
 */
package kz.zalvafen.liveliness.api.presentation.screen.scan.result

const val LIVELINESS_REQUEST_RESULT_KEY = "liveliness_request_result_key"
