/*
 * Builds the navigation actions that leave the tariff refill screen. Two of them carry a launcher
 * argument, one to a confirm screen and one to a card web view screen. A third is taken from
 * MfsRefillNavGraphDirections. Each argument-carrying action keeps its launcher in a HashMap, lets
 * setLauncher replace it, and turns it into a Bundle in getArguments, which navigation reads
 * together with getActionId. Equality and hashing cover both the launcher and the action id.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.tariff;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.MfsRefillNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.card.web.AddCardWebViewLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmLauncher;

public class RefillByTariffFragmentDirections {
  /**
   * Private, so callers go through the static factories.
   */
  private RefillByTariffFragmentDirections() {
  }

  @NonNull
  public static ToConfirmFragment toConfirmFragment(@NonNull ConfirmLauncher launcher) {
    // A null launcher throws IllegalArgumentException here, from the ToConfirmFragment
    // constructor.
    return new ToConfirmFragment(launcher);
  }

  @NonNull
  public static ToAddCardWebViewFragment toAddCardWebViewFragment(
      @NonNull AddCardWebViewLauncher launcher) {
    return new ToAddCardWebViewFragment(launcher);
  }

  @NonNull
  public static NavDirections toMfsRefillNavGraph() {
    return MfsRefillNavGraphDirections.toMfsRefillNavGraph();
  }

  /**
   * An action to the confirm screen that carries one required ConfirmLauncher.
   */
  public static class ToConfirmFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so every instance comes from toConfirmFragment with the key already present.
     */
    private ToConfirmFragment(@NonNull ConfirmLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Rejects null, replaces the current launcher and returns this for chaining.
     */
    @NonNull
    public ToConfirmFragment setLauncher(@NonNull ConfirmLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so a Bundle fetched earlier does not show a later
      // setLauncher.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        ConfirmLauncher launcher = (ConfirmLauncher) arguments.get("launcher");
        // Written as Parcelable when ConfirmLauncher implements it, else as Serializable; if it
        // implements neither, the call throws.
        if (Parcelable.class.isAssignableFrom(ConfirmLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ConfirmLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ConfirmLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The same constant for every instance. Navigation pairs it with the Bundle from
      // getArguments.
      return R.id.toConfirmFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      // Distinguishes an absent key from a stored null before the values are compared.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Compared after the launcher, although two instances of this class always return the same
      // id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // With launcher hash h and action id a the result is (31 + h) * 31 + a; e.g. h = 2, a = 5
      // gives 33 * 31 + 5 = 1028.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id so log output shows which action an instance stands for.
      return "ToConfirmFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * An action to the card web view screen, built the same way as ToConfirmFragment but carrying an
   * AddCardWebViewLauncher.
   */
  public static class ToAddCardWebViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Only toAddCardWebViewFragment calls this, so the launcher key is set on every instance.
     */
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

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Rebuilt on every call from the current map contents.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        AddCardWebViewLauncher launcher = (AddCardWebViewLauncher) arguments.get("launcher");
        // Parcelable is tried before Serializable. If AddCardWebViewLauncher implements neither,
        // the call throws UnsupportedOperationException.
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
    public int getActionId() {
      return R.id.toAddCardWebViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddCardWebViewLauncher getLauncher() {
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
      // Key presence is checked first because getLauncher gives null both when the key is missing
      // and when it holds null.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // The id is fixed per class, so this only matters together with the getClass check above.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // The action id is folded in after the launcher hash, matching the fields equals compares.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToAddCardWebViewFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
