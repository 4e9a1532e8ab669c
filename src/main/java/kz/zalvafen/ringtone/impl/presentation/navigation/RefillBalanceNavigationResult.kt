/*
 * Declares an empty class that carries no data and has no behavior.
 */
package kz.zalvafen.ringtone.impl.presentation.navigation

class RefillBalanceNavigationResult()
