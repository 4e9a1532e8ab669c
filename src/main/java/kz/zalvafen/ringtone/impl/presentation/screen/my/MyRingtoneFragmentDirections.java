/*
 * Offers one static factory, toBottomSheet, which forwards its launcher to
 * RingtonesNavGraphDirections.toBottomSheet and returns that action as is.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.my;

import androidx.annotation.NonNull;

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;
import kz.zalvafen.ringtone.impl.RingtonesNavGraphDirections;

public class MyRingtoneFragmentDirections {
  private MyRingtoneFragmentDirections() {
  }

  @NonNull
  public static RingtonesNavGraphDirections.ToBottomSheet toBottomSheet(
      @NonNull BottomSheetLauncher launcher) {
    return RingtonesNavGraphDirections.toBottomSheet(launcher);
  }
}
