/*
 * Declares an empty class with no constructor parameters or members.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.offers.detail.result

class ConnectConfirmationResult
