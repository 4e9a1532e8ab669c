/*
 * Exposes the one navigation action from the plug ringtone screen, which opens a bottom sheet; the
 * action object comes from RingtonesListNavGraphDirections, so its id and argument handling are
 * defined there.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.plug;

import androidx.annotation.NonNull;

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;
import kz.zalvafen.ringtone.impl.RingtonesListNavGraphDirections;

public class PlugRingtoneFragmentDirections {

    private PlugRingtoneFragmentDirections() {
    }

    @NonNull
    public static RingtonesListNavGraphDirections.ToBottomSheet toBottomSheet(@NonNull BottomSheetLauncher launcher) {
        return RingtonesListNavGraphDirections.toBottomSheet(launcher);
    }
}
