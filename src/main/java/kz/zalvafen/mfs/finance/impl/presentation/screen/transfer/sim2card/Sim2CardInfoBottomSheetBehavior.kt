/*
 * Describes an info bottom sheet about the transfer fee and limit. The title and button label come
 * from string resources, and the two strings passed in fill the body. Pressing the button only
 * closes the sheet.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2card

import androidx.navigation.NavController

import kotlinx.parcelize.Parcelize

import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.mfs.finance.impl.R

@Parcelize
internal class Sim2CardInfoBottomSheetBehavior(
    private val limitText: String,
    private val feeText: String
) : BottomSheetBehavior {

    override val title: ResourceText get() = ResourceText.Res(R.string.mfs_fee_and_limit)
    /**
     * The constructor takes the limit first and the fee second, but the fee is shown as the
     * subtitle above the limit.
     */
    override val subtitle: ResourceText get() = ResourceText.String(feeText)
    override val description: ResourceText get() = ResourceText.String(limitText)
    override val primaryButtonText: ResourceText get() = ResourceText.Res(R.string.mfs_got_it)
    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        navController.navigateUp()
    }
}
