/*
 * Signals spent attempts by its type alone, carrying no message or cause.
 */
package kz.zalvafen.gamification.asyq.impl.domain.exception

class AllAttemptsAreSpentException : RuntimeException()
