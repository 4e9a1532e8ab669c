/*
 * Declares one compile-time string constant whose value equals its own name.
 */
package kz.zalvafen.communication.popup.api.di

const val POPUP_DVO_MAPPER = "POPUP_DVO_MAPPER"
