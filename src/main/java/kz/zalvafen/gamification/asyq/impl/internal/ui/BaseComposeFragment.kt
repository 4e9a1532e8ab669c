/*
 * Switches the host activity's window to resize for the soft keyboard while the fragment is
 * started, and sets it to pan when the fragment stops.
 */
package kz.zalvafen.gamification.asyq.impl.internal.ui

import android.view.WindowManager
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment as CoreBaseComposeFragment

internal abstract class BaseComposeFragment : CoreBaseComposeFragment() {

    override fun onStart() {
        super.onStart()
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onStop() {
        // The mode belongs to the activity's window and is shared with other screens. Stopping
        // always sets pan, not whatever mode was in place before onStart.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        super.onStop()
    }
}
