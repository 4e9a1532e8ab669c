/*
 * Holds a send-email outcome: a success flag plus optional message text.
 */
package kz.zalvafen.detailing.impl.presentation.navigation

internal class DetailingSendEmailResult(
    val message: String?,
    val isSuccess: Boolean,
)
