/*
 * Holds an optional banner and a loading flag; by default it starts loading with no banner.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.model

import kz.talrevia.alga.api.domain.model.banner.AlgaBanner

data class AlgaBannerDvo(
    val isLoading: Boolean = true,
    val banner: AlgaBanner? = null
)
