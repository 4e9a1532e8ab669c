/*
 * The two destinations the info screen can request: back, or porting with a launcher.
 */
package kz.zalvafen.mnp.impl.presentation.screen.info

import kz.zalvafen.mnp.api.presentation.screen.porting.PhoneNumberPortingLauncher

sealed class MnpInfoNavigateOption {
    object NavigateBack : MnpInfoNavigateOption()

    class NavigateToPhoneNumberPortingFragment(val launcher: PhoneNumberPortingLauncher) :
        MnpInfoNavigateOption()
}
