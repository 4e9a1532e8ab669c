/*
 * Declares a Compose widget contract that draws an optional banner, takes a visibility flag and
 * passes the clicked banner back to the caller.
 */
package kz.zalvafen.mfs.promobanner.api.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kz.zalvafen.mfs.promobanner.api.domain.model.PromoBanner

interface PromoBannerWidgetWrapper {

    @Composable
    fun PromoBannerWidget(
        banner: PromoBanner?,
        isVisible: Boolean,
        modifier: Modifier,
        onClick: (PromoBanner) -> Unit,
    )
}
