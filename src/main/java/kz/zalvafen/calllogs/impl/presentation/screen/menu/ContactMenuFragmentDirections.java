/*
 * Gives the contact menu screen its single outgoing route, to the bottom sheet, by forwarding the
 * launcher to the contacts graph's shared action.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.menu;

import androidx.annotation.NonNull;

import kz.zalvafen.calllogs.impl.ContactsNavGraphDirections;
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;

public class ContactMenuFragmentDirections {
  private ContactMenuFragmentDirections() {
  }

  @NonNull
  public static ContactsNavGraphDirections.ToBottomSheet toBottomSheet(
      @NonNull BottomSheetLauncher launcher) {
    return ContactsNavGraphDirections.toBottomSheet(launcher);
  }
}
