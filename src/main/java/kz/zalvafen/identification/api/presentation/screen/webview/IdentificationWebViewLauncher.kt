/*
 * Parcelable launch arguments for the identification web view: the page URL, plus an entry source
 * that falls back to Other when the caller omits it.
 */
package kz.zalvafen.identification.api.presentation.screen.webview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher

@Parcelize
data class IdentificationWebViewLauncher(
    val url: String,
    val from: IdentificationFaqLauncher.From = IdentificationFaqLauncher.From.Other,
) : Parcelable
