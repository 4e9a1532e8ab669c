/*
 * A bottom sheet fragment that takes the PaymentDetailsLauncher from its navigation arguments and
 * passes it to PaymentDetailsScreen as its Compose content.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.details

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import kz.zalvafen.mfs.finance.impl.presentation.compose.base.MfsBottomSheetComposeFragment

internal class PaymentDetailsFragment : MfsBottomSheetComposeFragment() {

    /**
     * Resolved lazily from the fragment's arguments on first access.
     */
    private val args: PaymentDetailsFragmentArgs by navArgs()

    @Composable
    override fun Content() {
        PaymentDetailsScreen(args.launcher)
    }
}
