/*
 * Shows a bottom sheet of device options: the view model is built from the navigation argument
 * `launcher`, user actions from the screen go to it, and the effects it emits are turned into
 * navigator calls that open the remove, rename or re-register flows.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.options

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.fragment.navArgs
import kz.talrevia.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.talrevia.settings.impl.presentation.navigation.imei.ImeiMyDeviceOptionsNavigator
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ImeiMyDeviceOptionsFragment : BaseBottomSheetComposeFragment() {

    private val args: ImeiMyDeviceOptionsFragmentArgs by navArgs()
    /**
     * Created lazily with `args.launcher` as its parameter, so the fragment arguments must be
     * present at first access.
     */
    private val viewModel: ImeiMyDeviceOptionsViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: ImeiMyDeviceOptionsNavigator by inject()

    @Composable
    override fun Content() {
        // Keyed on `Unit`, this collection starts once per entry into composition rather than on
        // every recomposition.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect) {
                // Each effect passes its own `launcher` on to the navigator.
                when (it) {
                    is ImeiMyDeviceOptionsEffect.OpenRemove -> navigator.openRemove(it.launcher)
                    is ImeiMyDeviceOptionsEffect.OpenRename -> navigator.openRename(it.launcher)
                    is ImeiMyDeviceOptionsEffect.OpenReRegister -> navigator.openReRegister(it.launcher)
                }
            }
        }

        // The screen receives only the action callback.
        MyDeviceOptionsScreen(viewModel::action)
    }
}
