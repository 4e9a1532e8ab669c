/*
 * Shows a bottom sheet with three device actions. Tapping one passes the matching DeviceOptions
 * value to optionsClickListener and then dismisses the sheet. The host must set the listener
 * before a tap, or the choice is lost while the sheet still closes.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.dialogs

import android.os.Bundle
import android.view.View
import com.belrevo.core_application.utils.extensions.safeClickListener
import kz.evtedor.talrevia.databinding.FragmentMyDevicesOptionsBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BindingRoundedBottomSheetDialogFragment

class MyDevicesOptionsFragment : BindingRoundedBottomSheetDialogFragment<FragmentMyDevicesOptionsBinding>(
    FragmentMyDevicesOptionsBinding::inflate
) {
    var optionsClickListener: ((DeviceOptions) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    /**
     * Binds each row container to exactly one option.
     */
    private fun setupView() = with(viewBinding) {
        renameContainerLay.safeClickListener {
            makeAction(DeviceOptions.RENAME)
        }
        reRegisterContainerLay.safeClickListener {
            makeAction(DeviceOptions.RE_REGISTER)
        }
        removeContainerLay.safeClickListener {
            makeAction(DeviceOptions.REMOVE_REGISTRATION)
        }
    }

    /**
     * The callback runs before dismiss, so the host receives the choice first.
     */
    private fun makeAction(action: DeviceOptions) {
        optionsClickListener?.invoke(action)
        dismiss()
    }

    /**
     * These are the actions the sheet can report, one for each row bound in setupView.
     */
    enum class DeviceOptions {
        RENAME,
        RE_REGISTER,
        REMOVE_REGISTRATION
    }
}
