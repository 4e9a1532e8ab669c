/*
 * Top bar banner URL, title and subtitle; each defaults to String.empty, allowing a no-argument
 * instance.
 */
package kz.zalvafen.roaming.impl.presentation.screen.detail.model

import kz.zalvafen.core.domain.util.ext.empty

data class ServiceDetailTopBarDvo(
    val bannerUrl: String = String.empty,
    val title: String = String.empty,
    val subtitle: String = String.empty,
)
