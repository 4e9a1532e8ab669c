/*
 * Describes the two navigation actions that start from the status screen. Each pairs an R.id
 * action id with one required launcher argument under the key "launcher". The constructors are
 * private, so toPaymentPage and toScoringPaymentPage are the only way to get these objects. A
 * caller passes the result to a NavController, which reads getActionId and getArguments.
 * ToPaymentPage carries a PaymentProcessLauncher and ToScoringPaymentPage a ScoringLauncher; apart
 * from these types and their ids, the two classes follow the same steps. Unlike the Args classes,
 * their equality and hash cover the action id as well as the launcher.
 */
package kz.zalvafen.esign.impl.presentation.screen.status;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.eshop.esign.impl.R;
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher;
import kz.zalvafen.scoring.api.presentation.screen.scoring.ScoringLauncher;

/**
 * Holds only static factories; the private constructor prevents instances.
 */
public class EsignStatusFragmentDirections {
  private EsignStatusFragmentDirections() {
  }

  /**
   * A null launcher makes the constructor throw IllegalArgumentException, so a caller can never
   * get an action without its argument.
   */
  @NonNull
  public static ToPaymentPage toPaymentPage(@NonNull PaymentProcessLauncher launcher) {
    return new ToPaymentPage(launcher);
  }

  @NonNull
  public static ToScoringPaymentPage toScoringPaymentPage(@NonNull ScoringLauncher launcher) {
    return new ToScoringPaymentPage(launcher);
  }

  /**
   * Action to the payment page. It is mutable through setLauncher until it is handed to
   * navigation.
   */
  public static class ToPaymentPage implements NavDirections {
    /**
     * Argument map whose only key, "launcher", is set by the constructor and by setLauncher.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The null check runs before storing, so getArguments and getLauncher can rely on the key
     * being present.
     */
    private ToPaymentPage(@NonNull PaymentProcessLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Overwrites the launcher given to the factory and returns this, so the call can be chained
     * before navigating.
     */
    @NonNull
    public ToPaymentPage setLauncher(@NonNull PaymentProcessLauncher launcher) {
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
      // Builds a new Bundle on every call, so changes to the returned Bundle do not affect this
      // action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        PaymentProcessLauncher launcher = (PaymentProcessLauncher) arguments.get("launcher");
        // The form is chosen from the declared PaymentProcessLauncher class: Parcelable is
        // preferred, Serializable is the fallback, and a class with neither throws
        // UnsupportedOperationException when the arguments are read.
        if (Parcelable.class.isAssignableFrom(PaymentProcessLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PaymentProcessLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(PaymentProcessLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Int resource id of the navigation action that the NavController looks up in the graph.
      return R.id.toPaymentPage;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentProcessLauncher getLauncher() {
      return (PaymentProcessLauncher) arguments.get("launcher");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(@Nullable Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToPaymentPage that = (ToPaymentPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-aware launcher comparison. Two null launchers match; otherwise
      // PaymentProcessLauncher.equals decides.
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
      // The hash is 31 * (31 + h) + actionId. For example, a launcher hash h of 2 and an id of 5
      // give 31 * 33 + 5 = 1028.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id is part of the text, so log lines tell the payment and scoring actions apart
      // even when their launchers print alike.
      return "ToPaymentPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action to the scoring payment page. It follows the same steps as ToPaymentPage but carries a
   * ScoringLauncher and its own action id.
   */
  public static class ToScoringPaymentPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null before storing, which keeps "launcher" present for getArguments and
     * getLauncher.
     */
    private ToScoringPaymentPage(@NonNull ScoringLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the stored ScoringLauncher and returns this for chaining.
     */
    @NonNull
    public ToScoringPaymentPage setLauncher(@NonNull ScoringLauncher launcher) {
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
        ScoringLauncher launcher = (ScoringLauncher) arguments.get("launcher");
        // The declared ScoringLauncher class decides whether putParcelable or putSerializable is
        // used, with Parcelable checked first.
        if (Parcelable.class.isAssignableFrom(ScoringLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ScoringLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ScoringLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Int resource id of the scoring action, which is distinct in the resource table from
      // toPaymentPage.
      return R.id.toScoringPaymentPage;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScoringLauncher getLauncher() {
      return (ScoringLauncher) arguments.get("launcher");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(@Nullable Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToScoringPaymentPage that = (ToScoringPaymentPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers are compared with ScoringLauncher.equals, and a null on both sides counts as a
      // match.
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
      // Same two-step 31-multiplier hash as ToPaymentPage: the launcher hash first, then the
      // action id.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToScoringPaymentPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
