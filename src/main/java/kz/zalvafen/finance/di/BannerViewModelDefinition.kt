/*
 * Koin definition that builds a BannerViewModel around a launcher the caller passes in.
 */
package kz.zalvafen.finance.di

import kz.zalvafen.finance.presentation.ad.banner.BannerLauncher
import kz.zalvafen.finance.presentation.ad.banner.BannerViewModel

import org.koin.core.definition.Definition

/**
 * Destructuring reads the first lookup parameter as a BannerLauncher.
 */
val BannerViewModelDefinition: Definition<BannerViewModel> = { (launcher: BannerLauncher) ->
    BannerViewModel(
        launcher = launcher
    )
}
