/*
 * Declares one shared string constant whose value equals its own name.
 */
package kz.zalvafen.feature.toggle.api.di

const val FEATURE_TOGGLE_INTERCEPTOR = "FEATURE_TOGGLE_INTERCEPTOR"
