/*
 * Builds the two screen-specific navigation actions that leave the refill-by-balance screen, each
 * wrapping a required launcher into a NavDirections object, plus the graph-level action from
 * MfsRefillNavGraphDirections. ToConfirmFragment and ToAddCardWebViewFragment keep the launcher in
 * a private map under "launcher", turn it into a Bundle in getArguments and report a fixed action
 * id. A null launcher is refused both at construction and in setLauncher. These nested classes are
 * separate types from the same-named ones in RefillContainerFragmentDirections, so their
 * class-comparing equals methods never match across the two.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.balance;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.MfsRefillNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.card.web.AddCardWebViewLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmLauncher;

public class RefillByBalanceFragmentDirections {
  private RefillByBalanceFragmentDirections() {
  }

  @NonNull
  public static ToConfirmFragment toConfirmFragment(@NonNull ConfirmLauncher launcher) {
    // The null check happens in the private constructor, so a null launcher throws
    // IllegalArgumentException here.
    return new ToConfirmFragment(launcher);
  }

  @NonNull
  public static ToAddCardWebViewFragment toAddCardWebViewFragment(
      @NonNull AddCardWebViewLauncher launcher) {
    return new ToAddCardWebViewFragment(launcher);
  }

  @NonNull
  public static NavDirections toMfsRefillNavGraph() {
    // Returns whatever the graph-level directions build; no launcher argument travels with it.
    return MfsRefillNavGraphDirections.toMfsRefillNavGraph();
  }

  public static class ToConfirmFragment implements NavDirections {
    /**
     * Only the constructor and setLauncher write the single "launcher" key, and neither accepts
     * null.
     */
    @NonNull
    private final HashMap arguments = new HashMap();

    private ToConfirmFragment(@NonNull ConfirmLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Mutates and returns this instance, so a held direction can be redirected to another
     * ConfirmLauncher before navigating.
     */
    @NonNull
    public ToConfirmFragment setLauncher(@NonNull ConfirmLauncher launcher) {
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
        ConfirmLauncher launcher = (ConfirmLauncher) arguments.get("launcher");
        // Storage follows the declared ConfirmLauncher type: Parcelable through putParcelable,
        // otherwise Serializable through putSerializable. A null value would also take the first
        // branch, since the cast accepts null.
        if (Parcelable.class.isAssignableFrom(ConfirmLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ConfirmLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // The exception appears only when the arguments are read, not at construction.
          throw new UnsupportedOperationException(ConfirmLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The navigation controller resolves this id to the action whose destination receives the
      // Bundle above.
      return R.id.toConfirmFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ConfirmLauncher getLauncher() {
      return (ConfirmLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToConfirmFragment that = (ToConfirmFragment) object;
      // Both instances always hold the key, so the decision falls to the launcher comparison that
      // follows.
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
      // Worked example: launcher hash h gives 31 + h, then 31 * (31 + h) + actionId = 961 + 31h +
      // actionId.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToConfirmFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action to the card-adding web screen carrying an AddCardWebViewLauncher, with the same rules
   * as ToConfirmFragment.
   */
  public static class ToAddCardWebViewFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ToAddCardWebViewFragment(@NonNull AddCardWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToAddCardWebViewFragment setLauncher(@NonNull AddCardWebViewLauncher launcher) {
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
        AddCardWebViewLauncher launcher = (AddCardWebViewLauncher) arguments.get("launcher");
        // The Parcelable or Serializable choice is made on the AddCardWebViewLauncher type, so for
        // a given type the same branch is taken on every call.
        if (Parcelable.class.isAssignableFrom(AddCardWebViewLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(AddCardWebViewLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(AddCardWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toAddCardWebViewFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AddCardWebViewLauncher getLauncher() {
      // The unchecked cast holds because only AddCardWebViewLauncher values are ever stored under
      // this key.
      return (AddCardWebViewLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToAddCardWebViewFragment that = (ToAddCardWebViewFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Two nulls count as equal; otherwise the launcher's own equals decides.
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
      // With a null launcher this part is 31, so the final hash is 961 + actionId.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text showing the action id and the launcher's own toString.
      return "ToAddCardWebViewFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
