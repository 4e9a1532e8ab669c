/*
 * Exposes the bottom-sheet action from the transcription screen by delegating to the call-logs
 * graph's own action, so both produce the same ToBottomSheet directions for the given launcher.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.transcription;

import androidx.annotation.NonNull;

import kz.zalvafen.calllogs.impl.CallLogsNavGraphDirections;
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;

public class TranscriptionFragmentDirections {
  private TranscriptionFragmentDirections() {
  }

  @NonNull
  public static CallLogsNavGraphDirections.ToBottomSheet toBottomSheet(@NonNull BottomSheetLauncher launcher) {
    return CallLogsNavGraphDirections.toBottomSheet(launcher);
  }
}
