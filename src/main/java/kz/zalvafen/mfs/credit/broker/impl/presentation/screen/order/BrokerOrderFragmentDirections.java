/*
 * Builds the navigation actions that leave the broker order screen, each pairing an action id with
 * the launcher argument for the target screen. Two actions, to the period screen and to the
 * person-editing screen, are defined here as nested NavDirections classes. Each holds its launcher
 * in a map and writes it into a fresh Bundle on every getArguments call. The other four factories
 * delegate to MfsCreditBrokerNavGraphDirections and return its objects unchanged. Each returned
 * object is the argument a NavController's navigate(NavDirections) takes.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.credit.broker.impl.MfsCreditBrokerNavGraphDirections;
import kz.zalvafen.mfs.credit.broker.impl.R;
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.confirmation.BrokerConfirmationLauncher;
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.period.BrokerPeriodLauncher;
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.statement.BrokerStatementLauncher;
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.EditPersonLauncher;
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher;

public class BrokerOrderFragmentDirections {
  /**
   * Private constructor; the class only holds static factories.
   */
  private BrokerOrderFragmentDirections() {
  }

  /**
   * Returns a new, mutable action on each call; a null launcher makes the constructor throw
   * IllegalArgumentException.
   */
  @NonNull
  public static ToBrokerPeriodFragment toBrokerPeriodFragment(
      @NonNull BrokerPeriodLauncher launcher) {
    return new ToBrokerPeriodFragment(launcher);
  }

  @NonNull
  public static ToEditPersonFragment toEditPersonFragment(@NonNull EditPersonLauncher launcher) {
    return new ToEditPersonFragment(launcher);
  }

  /**
   * Takes no argument and returns the graph-level action as is.
   */
  @NonNull
  public static NavDirections toMfsCreditBrokerNavGraph() {
    return MfsCreditBrokerNavGraphDirections.toMfsCreditBrokerNavGraph();
  }

  /**
   * The return type is the graph-level class, so its argument handling comes from
   * MfsCreditBrokerNavGraphDirections, not from this file.
   */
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

  /**
   * Navigation action to the period screen; equals and hashCode treat its launcher plus its action
   * id as its identity.
   */
  public static class ToBrokerPeriodFragment implements NavDirections {
    /**
     * Holds only the "launcher" key. The constructor and the setter both reject null, so the value
     * read back is non-null.
     */
    private final HashMap arguments = new HashMap();

    private ToBrokerPeriodFragment(@NonNull BrokerPeriodLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToBrokerPeriodFragment setLauncher(@NonNull BrokerPeriodLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces the launcher in place and returns this, so one action object can be reused with
      // another argument.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing the action later does not alter a Bundle
      // already handed out.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        BrokerPeriodLauncher launcher = (BrokerPeriodLauncher) arguments.get("launcher");
        // Parcelable wins over Serializable when the type has both; a null launcher would also
        // land here, since the cast passes null through.
        if (Parcelable.class.isAssignableFrom(BrokerPeriodLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(BrokerPeriodLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Reached only if the launcher type implements neither interface, and then on every
          // call, whatever the value.
          throw new UnsupportedOperationException(BrokerPeriodLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Id of this action in the navigation graph; equals and hashCode use it alongside the
      // launcher.
      return R.id.toBrokerPeriodFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BrokerPeriodLauncher getLauncher() {
      return (BrokerPeriodLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToBrokerPeriodFragment that = (ToBrokerPeriodFragment) object;
      // Checks key presence first, then the launcher with equals, then the action id; a null
      // launcher equals only another null.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // The action id is fixed for the class, so once the class check has passed this test cannot
      // fail on its own.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Two mixing steps: with a launcher hash of 5 and action id A, result = 31*(31*1+5)+A =
      // 1116+A.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToBrokerPeriodFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same shape as the period action, but targets the person-editing screen and carries an
   * EditPersonLauncher.
   */
  public static class ToEditPersonFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToEditPersonFragment(@NonNull EditPersonLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToEditPersonFragment setLauncher(@NonNull EditPersonLauncher launcher) {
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
        EditPersonLauncher launcher = (EditPersonLauncher) arguments.get("launcher");
        // Same branch order as the period action: Parcelable first, then Serializable, otherwise
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(EditPersonLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(EditPersonLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(EditPersonLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // This id is used for navigation and is also included in equals and hashCode.
      return R.id.toEditPersonFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EditPersonLauncher getLauncher() {
      return (EditPersonLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToEditPersonFragment that = (ToEditPersonFragment) object;
      // Key presence is compared before the launcher values, as in the period action.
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
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Same formula as the period action, so a null launcher gives 31*31 + action id = 961 + id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToEditPersonFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
