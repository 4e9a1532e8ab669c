/*
 * Base for the module's Compose bottom-sheet fragments. It supplies the app bottom-sheet theme,
 * builds the dialog as a BottomSheetDialog with that theme, and opens the sheet fully expanded.
 */
package kz.zalvafen.mfs.finance.impl.presentation.compose.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.mfs.finance.impl.R

abstract class MfsBottomSheetComposeFragment(
    fullScreen: Boolean = false
) : BaseBottomSheetComposeFragment(fullScreen) {

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    /**
     * The as? cast skips expanding when the dialog is null or of another type.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
