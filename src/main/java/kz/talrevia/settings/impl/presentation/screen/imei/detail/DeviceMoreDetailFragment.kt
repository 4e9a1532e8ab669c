/*
 * Shows a detail screen for device registration info that is driven by a view model. State updates
 * show or hide a loading dialog and fill a text view. One-off effects close the screen, show a
 * snackbar, or open a browser through the injected navigator. Taps on the header's left icon and
 * on the link are sent back to the view model as actions.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.detail

import android.os.Bundle
import android.view.View
import kotlinx.coroutines.flow.onEach
import kz.talrevia.legacy.core.ui.base.LegacyBaseFragment
import kz.talrevia.settings.impl.R
import kz.talrevia.settings.impl.databinding.FragmentDeviceRegistrationMoreDetailBinding
import kz.talrevia.settings.impl.presentation.navigation.imei.DeviceMoreDetailNavigator
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class DeviceMoreDetailFragment :
    LegacyBaseFragment<FragmentDeviceRegistrationMoreDetailBinding>(
        inflatedMethod = FragmentDeviceRegistrationMoreDetailBinding::inflate,
        contentLayoutId = R.layout.fragment_device_registration_more_detail
    ) {

    private val viewModel by viewModel<DeviceMoreDetailViewModel>()
    private val navigator by inject<DeviceMoreDetailNavigator>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing viewLifecycleOwner ties the collection to the view's lifecycle rather than the
        // fragment's.
        viewModel.uiState.onEach {
            handleUiState(it)
        }.launchWithLifecycle(viewLifecycleOwner)
        observeEffect(viewModel.effect) {
            handleEffect(it)
        }
        setListeners()
    }

    private fun handleUiState(uiState: DeviceMoreDetailUiState) = with(uiState) {
        // Every emitted state either shows or dismisses the dialog, so the dialog always matches
        // isProgressVisible of the latest state.
        if (isProgressVisible) showLoadingProgressDialog() else dismissLoadingProgressDialog()
        // When imeiInfo is null, the text is set to null, which clears any info shown earlier.
        binding.infoTv.text = imeiInfo?.info
    }

    private fun handleEffect(effect: DeviceMoreDetailEffect) = when (effect) {
        is DeviceMoreDetailEffect.CloseScreen -> navigator.closeScreen()

        is DeviceMoreDetailEffect.ShowSnackbar -> {
            // The message is converted to a string with the fragment's resources when it is shown,
            // so the effect carries a value that toStringValue resolves, not a finished string.
            showSnackbar(effect.message.toStringValue(resources), effect.snackbarType)
        }

        is DeviceMoreDetailEffect.OpenBrowser -> navigator.openBrowser(effect.launcher)
    }

    private fun setListeners() = with(binding) {
        // leftIcon is nullable; if the header has none, no close listener is attached and this
        // screen never sends OnCloseClick.
        headerView.leftIcon?.setOnClickListener {
            viewModel.action(DeviceMoreDetailAction.OnCloseClick)
        }
        linkTv.setOnClickListener {
            viewModel.action(DeviceMoreDetailAction.OnLinkClick)
        }
    }
}
