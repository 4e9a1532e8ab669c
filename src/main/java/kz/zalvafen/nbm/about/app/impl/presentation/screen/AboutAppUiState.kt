/*
 * Immutable display data for the about-app screen; every field has a default, so an instance can
 * be created with no arguments.
 */
package kz.zalvafen.nbm.about.app.impl.presentation.screen

import androidx.annotation.DrawableRes
import kz.zalvafen.core.domain.util.ext.empty

data class AboutAppUiState(
    val appVersion: String = String.empty,
    val deviceModel: String = String.empty,
    @DrawableRes val logoRes: Int? = null,
    val appName: String = String.empty,
)
