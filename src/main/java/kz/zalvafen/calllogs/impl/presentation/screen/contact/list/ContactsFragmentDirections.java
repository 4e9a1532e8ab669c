/*
 * Lists the routes out of the contacts list: the contact menu, through an action defined here, and
 * the bottom sheet, through the contacts graph's shared action. ToContactMenu keeps its launcher
 * in a map and checks it for null on every write. The launcher becomes a Bundle only when
 * getArguments is called, paired with the fixed action id R.id.toContactMenu.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.contact.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.calllogs.impl.ContactsNavGraphDirections;
import kz.zalvafen.calllogs.impl.R;
import kz.zalvafen.calllogs.impl.presentation.screen.menu.ContactMenuLauncher;
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;

public class ContactsFragmentDirections {
  private ContactsFragmentDirections() {
  }

  @NonNull
  public static ToContactMenu toContactMenu(@NonNull ContactMenuLauncher launcher) {
    // The constructor rejects a null launcher, so a returned action always carries its argument.
    return new ToContactMenu(launcher);
  }

  @NonNull
  public static ContactsNavGraphDirections.ToBottomSheet toBottomSheet(
      @NonNull BottomSheetLauncher launcher) {
    // Delegates to the graph, so this screen and the graph produce the same directions object.
    return ContactsNavGraphDirections.toBottomSheet(launcher);
  }

  public static class ToContactMenu implements NavDirections {
    /**
     * Holds only the "launcher" key, which getArguments reads back.
     */
    private final HashMap arguments = new HashMap();

    private ToContactMenu(@NonNull ContactMenuLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the stored launcher in place and returns the same object, so calls can be chained.
     */
    @NonNull
    public ToContactMenu setLauncher(@NonNull ContactMenuLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        ContactMenuLauncher launcher = (ContactMenuLauncher) arguments.get("launcher");
        // A null value would take the Parcelable branch because casting null succeeds, but the
        // null checks on every write keep a null from being stored.
        if (Parcelable.class.isAssignableFrom(ContactMenuLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ContactMenuLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ContactMenuLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The same constant for every instance, so it never tells two actions of this class apart in
      // equals or hashCode.
      return R.id.toContactMenu;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ContactMenuLauncher getLauncher() {
      return (ContactMenuLauncher) arguments.get("launcher");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToContactMenu that = (ToContactMenu) object;
      // Compares key presence, then the launcher, then the action id.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a launcher hash of 7 and an action id of A, the result is (31 + 7) * 31 + A = 1178 +
      // A.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToContactMenu(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
