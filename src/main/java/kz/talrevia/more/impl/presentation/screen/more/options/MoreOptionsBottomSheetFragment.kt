package kz.talrevia.more.impl.presentation.screen.more.options

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kz.talrevia.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.talrevia.more.impl.presentation.navigation.MoreOptionsBottomSheetNavigator
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.more.options.api.domain.MoreOption
import kz.zalvafen.more.options.api.presentation.feature.navigation.MoreOptionsResult
import kz.zalvafen.more.options.api.presentation.feature.screen.MoreOptionsListProvider
import org.koin.android.ext.android.inject

class MoreOptionsBottomSheetFragment : BaseBottomSheetComposeFragment(useBackground = true) {

    /**
     * The launcher arrives through navigation arguments, restored via its Parcelable CREATOR.
     */
    private val args: MoreOptionsBottomSheetFragmentArgs by navArgs()

    private val listProvider: MoreOptionsListProvider by inject()
    private val navigator: MoreOptionsBottomSheetNavigator by inject()
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        // Closing without a choice sends no result to the caller.
        MoreOptionsBottomSheetScreen(
            isEnabled = args.launcher.isMainAccount,
            listProvider = listProvider,
            onOptionClick = ::onOptionClicked,
            onCloseClick = { navigator.closeScreen() },
        )
    }

    /**
     * The sheet fills the screen, its options scrolling under the fixed toolbar: it opens expanded, as
     * at its peek the last options (Payment methods, Settings) lay below the screen.
     */
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Closes the sheet, then delivers the chosen option under the launcher's navigationKey, so only
     * a listener registered with that key receives it (a listener that navigates at once does so
     * from its own screen, and the sheet's closing doesn't pop where it went).
     */
    private fun onOptionClicked(option: MoreOption) {
        val key = args.launcher.navigationKey
        navigator.closeScreen()

        navigationResultManager.sendResult(
            result = MoreOptionsResult(option),
            key = key,
        )
    }
}
