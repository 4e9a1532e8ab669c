/*
 * Holds a web page address and title; Serializable so it fits in a Bundle.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model

import java.io.Serializable

data class WebViewDataModel(
    val url: String,
    val title: String
) : Serializable
