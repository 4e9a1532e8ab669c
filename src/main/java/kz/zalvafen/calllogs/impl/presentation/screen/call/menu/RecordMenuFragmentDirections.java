/*
 * Exposes the record menu screen's one outgoing route, to the bottom sheet, by forwarding the
 * launcher to the call-logs graph's shared action so both build the same directions object.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.menu;

import androidx.annotation.NonNull;

import kz.zalvafen.calllogs.impl.CallLogsNavGraphDirections;
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;

public class RecordMenuFragmentDirections {
  private RecordMenuFragmentDirections() {
  }

  @NonNull
  public static CallLogsNavGraphDirections.ToBottomSheet toBottomSheet(
      @NonNull BottomSheetLauncher launcher) {
    return CallLogsNavGraphDirections.toBottomSheet(launcher);
  }
}
