/*
 * Three outcomes of the auth call: success, cancel, or failure carrying the exception.
 */
package kz.zalvafen.auth.api.domain.model

sealed interface YandexAuthServiceResult {

    data object Success : YandexAuthServiceResult

    data object Canceled : YandexAuthServiceResult

    data class Failure(val exception: Exception) : YandexAuthServiceResult
}
