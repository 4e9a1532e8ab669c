/*
 * Stateless singleton result that carries no data, so receivers can only match its type.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.navigation

internal object YandexConnectedNavigationResult
