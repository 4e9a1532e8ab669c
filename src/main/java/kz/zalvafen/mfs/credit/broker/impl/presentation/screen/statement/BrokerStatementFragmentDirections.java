/*
 * Lists the navigation actions available from the statement screen. Two of them, ToOtpFragment and
 * ToBottomSheetFragment, are defined here; each holds one required launcher, packs it into a
 * Bundle through getArguments, and reports its own action id. The other four methods forward to
 * MfsCreditBrokerNavGraphDirections and return its result unchanged. A caller gets an action from
 * a static method, may replace the launcher with setLauncher, and then passes it on as a
 * NavDirections, whose contract supplies getActionId and getArguments.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.statement;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;
import kz.zalvafen.mfs.credit.broker.impl.MfsCreditBrokerNavGraphDirections;
import kz.zalvafen.mfs.credit.broker.impl.R;
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.confirmation.BrokerConfirmationLauncher;
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher;
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher;

public class BrokerStatementFragmentDirections {
  /**
   * Private constructor; the class is used only through its static methods and nested action
   * classes.
   */
  private BrokerStatementFragmentDirections() {
  }

  @NonNull
  public static ToOtpFragment toOtpFragment(@NonNull OtpLauncher launcher) {
    // The private constructor of ToOtpFragment rejects a null launcher, so an action returned from
    // here always carries one.
    return new ToOtpFragment(launcher);
  }

  @NonNull
  public static ToBottomSheetFragment toBottomSheetFragment(
      @NonNull BottomSheetLauncher launcher) {
    return new ToBottomSheetFragment(launcher);
  }

  @NonNull
  public static NavDirections toMfsCreditBrokerNavGraph() {
    // Delegates to the graph-level action and returns it as a plain NavDirections.
    return MfsCreditBrokerNavGraphDirections.toMfsCreditBrokerNavGraph();
  }

  @NonNull
  public static MfsCreditBrokerNavGraphDirections.ToBrokerStatementFragment toBrokerStatementFragment(
      @NonNull BrokerStatementLauncher launcher) {
    return MfsCreditBrokerNavGraphDirections.toBrokerStatementFragment(launcher);
  }

  @NonNull
  public static MfsCreditBrokerNavGraphDirections.ToBrokerConfirmationFragment toBrokerConfirmationFragment(
      @NonNull BrokerConfirmationLauncher launcher) {
    return MfsCreditBrokerNavGraphDirections.toBrokerConfirmationFragment(launcher);
  }

  @NonNull
  public static MfsCreditBrokerNavGraphDirections.ToResultNavGraph toResultNavGraph(@NonNull ResultLauncher launcher) {
    return MfsCreditBrokerNavGraphDirections.toResultNavGraph(launcher);
  }

  public static class ToOtpFragment implements NavDirections {
    /**
     * Holds the action's arguments by name; only "launcher" is ever stored.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToOtpFragment(@NonNull OtpLauncher launcher) {
      // The annotation alone does not block null at run time, hence the explicit check and
      // IllegalArgumentException.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToOtpFragment setLauncher(@NonNull OtpLauncher launcher) {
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
      // Builds a new Bundle on every call, so changes to the returned Bundle do not touch this
      // action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        OtpLauncher launcher = (OtpLauncher) arguments.get("launcher");
        // Parcelable launcher types, and a null value, are stored with putParcelable, Serializable
        // ones with putSerializable, and any other type throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(OtpLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(OtpLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(OtpLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The resource id under which the navigation graph defines this action; equals and hashCode
      // include it.
      return R.id.toOtpFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OtpLauncher getLauncher() {
      return (OtpLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToOtpFragment that = (ToOtpFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers are compared first by equals, with two nulls counting as equal, and then the
      // action ids must also match.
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
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Example: a launcher hash of 5 gives 31 * (31 + 5) = 1116, then the action id is added, so
      // the result is 1116 + action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Example output: ToOtpFragment(actionId=N){launcher=X}, where N is the numeric resource id.
      return "ToOtpFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * The action to the bottom sheet screen; it has the same structure as ToOtpFragment but takes a
   * BottomSheetLauncher and its own action id.
   */
  public static class ToBottomSheetFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToBottomSheetFragment(@NonNull BottomSheetLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Reached only after the null check, so the map always holds a launcher from construction
      // on.
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToBottomSheetFragment setLauncher(@NonNull BottomSheetLauncher launcher) {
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
        BottomSheetLauncher launcher = (BottomSheetLauncher) arguments.get("launcher");
        // The Bundle slot is chosen from the declared BottomSheetLauncher type, not from the
        // runtime class of the value.
        if (Parcelable.class.isAssignableFrom(BottomSheetLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(BottomSheetLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(BottomSheetLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Reports this action's id; two actions with equal launchers still differ if their ids
      // differ.
      return R.id.toBottomSheetFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BottomSheetLauncher getLauncher() {
      return (BottomSheetLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToBottomSheetFragment that = (ToBottomSheetFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // The action id is compared last, after key presence and launcher equality.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Combines the two fields as 31 * (31 * 1 + launcherHash) + actionId, which matches the
      // fields that equals compares.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Example output: ToBottomSheetFragment(actionId=N){launcher=X}.
      return "ToBottomSheetFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
