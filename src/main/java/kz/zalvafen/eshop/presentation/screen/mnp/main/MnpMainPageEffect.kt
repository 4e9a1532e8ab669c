/*
 * Lists the one-shot effects the MNP main page can emit, each carrying the launcher that opens its
 * target screen.
 */
package kz.zalvafen.eshop.presentation.screen.mnp.main

import kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue.MobileNumbersCatalogueLauncher
import kz.zalvafen.mnp.api.presentation.screen.info.MnpInfoLauncher

internal sealed interface MnpMainPageEffect {
    class OpenMnpInfo(val launcher: MnpInfoLauncher) : MnpMainPageEffect
    class OpenMobileNumbersCatalogue(val launcher: MobileNumbersCatalogueLauncher) : MnpMainPageEffect
}
