/*
 * Declares a single string constant whose value is its own name.
 */
package kz.zalvafen.gamification.asyq.api.di

const val DEFAULT_ASYQ_BANNER_NAME = "DEFAULT_ASYQ_BANNER_NAME"
