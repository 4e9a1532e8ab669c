/*
 * Static factories that produce NavDirections objects for the five actions leaving the
 * refill-balance screen, plus one that delegates to MfsRefillBalanceNavGraphDirections. Each
 * nested class pairs one required launcher with a fixed action id from R.id; its constructor and
 * setLauncher reject null with IllegalArgumentException and keep the launcher in a private HashMap
 * under "launcher". When getArguments is called, the launcher is written to a fresh Bundle under
 * "launcher", through putParcelable if its type is Parcelable, through putSerializable if it is
 * Serializable, and otherwise UnsupportedOperationException is thrown. equals and hashCode combine
 * the launcher with the action id.
 */
package kz.zalvafen.mfs.finance.impl.presentation.refill.balance;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.MfsRefillBalanceNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.card.web.AddCardWebViewLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card.PickCardLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.sms.CodeValidationLauncher;
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher;
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher;

public class RefillBalanceFragmentDirections {
  /**
   * The private constructor prevents instances; every member is used statically.
   */
  private RefillBalanceFragmentDirections() {
  }

  /**
   * Returns a new object on each call; a null launcher is rejected by the private constructor with
   * IllegalArgumentException.
   */
  @NonNull
  public static ToAddCardWebViewFragment toAddCardWebViewFragment(
      @NonNull AddCardWebViewLauncher launcher) {
    return new ToAddCardWebViewFragment(launcher);
  }

  /**
   * The launcher passed here becomes the bundle value read by the card picker destination under
   * the key "launcher".
   */
  @NonNull
  public static ToPickCardBottomSheetFragment toPickCardBottomSheetFragment(
      @NonNull PickCardLauncher launcher) {
    return new ToPickCardBottomSheetFragment(launcher);
  }

  @NonNull
  public static ToMfsResultFragment toMfsResultFragment(@NonNull ResultLauncher launcher) {
    return new ToMfsResultFragment(launcher);
  }

  @NonNull
  public static ToCodeValidationFragment toCodeValidationFragment(
      @NonNull CodeValidationLauncher launcher) {
    return new ToCodeValidationFragment(launcher);
  }

  @NonNull
  public static ToSuccessFragment toSuccessFragment(@NonNull SuccessLauncher launcher) {
    return new ToSuccessFragment(launcher);
  }

  /**
   * Unlike the five factories above, this one accepts a null launcher; the returned type and its
   * action id come from MfsRefillBalanceNavGraphDirections.
   */
  @NonNull
  public static MfsRefillBalanceNavGraphDirections.ToMfsRefillBalanceNavGraph toMfsRefillBalanceNavGraph(
      @Nullable RefillBalanceLauncher launcher) {
    return MfsRefillBalanceNavGraphDirections.toMfsRefillBalanceNavGraph(launcher);
  }

  /**
   * Direction whose action id is R.id.toAddCardWebViewFragment and whose only argument is a
   * non-null AddCardWebViewLauncher.
   */
  public static class ToAddCardWebViewFragment implements NavDirections {
    /**
     * Holds the single entry "launcher", which is never null because every write is preceded by a
     * null check.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToAddCardWebViewFragment(@NonNull AddCardWebViewLauncher launcher) {
      // The check is made explicitly because @NonNull is only an annotation and is not enforced at
      // run time.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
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
      // The constructor always stores the key, so this condition holds and the bundle always
      // carries "launcher".
      if (arguments.containsKey("launcher")) {
        AddCardWebViewLauncher launcher = (AddCardWebViewLauncher) arguments.get("launcher");
        // The branch is chosen from the declared type: if AddCardWebViewLauncher implements
        // Parcelable, putParcelable is used; if it is only Serializable, putSerializable is used.
        if (Parcelable.class.isAssignableFrom(AddCardWebViewLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(AddCardWebViewLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(AddCardWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Constant for this class; navigation uses this id to find which action to follow.
      return R.id.toAddCardWebViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddCardWebViewLauncher getLauncher() {
      return (AddCardWebViewLauncher) arguments.get("launcher");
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
      ToAddCardWebViewFragment that = (ToAddCardWebViewFragment) object;
      // The getClass check above keeps different direction classes unequal even when their
      // launchers are equal; within one class the action id is constant, so the launcher
      // comparison decides.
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
      // Example: for a launcher hash h and action id a the result is 31 * (31 + h) + a, that is
      // 961 + 31h + a, with int overflow wrapping.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces the action id followed by the launcher's own toString output.
      return "ToAddCardWebViewFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the card picker, with action id R.id.toPickCardBottomSheetFragment and a non-null
   * PickCardLauncher stored in the same way as ToAddCardWebViewFragment.
   */
  public static class ToPickCardBottomSheetFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPickCardBottomSheetFragment(@NonNull PickCardLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToPickCardBottomSheetFragment setLauncher(@NonNull PickCardLauncher launcher) {
      if (launcher == null) {
        // Rejecting null here preserves the rule that getLauncher never returns null.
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
        PickCardLauncher launcher = (PickCardLauncher) arguments.get("launcher");
        // PickCardLauncher must implement Parcelable or Serializable; otherwise building the
        // bundle fails at navigation time, not when this object is created.
        if (Parcelable.class.isAssignableFrom(PickCardLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PickCardLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(PickCardLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id alone distinguishes this direction from the others when navigating.
      return R.id.toPickCardBottomSheetFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PickCardLauncher getLauncher() {
      return (PickCardLauncher) arguments.get("launcher");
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
      ToPickCardBottomSheetFragment that = (ToPickCardBottomSheetFragment) object;
      // Both objects always hold the key, so this check never decides on its own for instances of
      // this class.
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
      // The action id term adds a constant per class, so equal launchers in different direction
      // classes usually hash differently.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPickCardBottomSheetFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the result screen, carrying a non-null ResultLauncher under action id
   * R.id.toMfsResultFragment.
   */
  public static class ToMfsResultFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMfsResultFragment(@NonNull ResultLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToMfsResultFragment setLauncher(@NonNull ResultLauncher launcher) {
      // Same null rule as the constructor, so the stored launcher is non-null for the object's
      // whole life.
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
        ResultLauncher launcher = (ResultLauncher) arguments.get("launcher");
        // For a Parcelable ResultLauncher the bundle holds it via putParcelable; a type that is
        // neither Parcelable nor Serializable reaches the exception below.
        if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ResultLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Returned by getActionId, compared in equals and added to hashCode.
      return R.id.toMfsResultFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ResultLauncher getLauncher() {
      return (ResultLauncher) arguments.get("launcher");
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
      ToMfsResultFragment that = (ToMfsResultFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Delegates to ResultLauncher.equals, so equality here is only as fine-grained as that
      // method.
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMfsResultFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the code validation screen, taking a non-null CodeValidationLauncher and action
   * id R.id.toCodeValidationFragment.
   */
  public static class ToCodeValidationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToCodeValidationFragment(@NonNull CodeValidationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToCodeValidationFragment setLauncher(@NonNull CodeValidationLauncher launcher) {
      // setLauncher shares the constructor's null rule and returns this for chaining.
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
        CodeValidationLauncher launcher = (CodeValidationLauncher) arguments.get("launcher");
        // The launcher is never null here, so the choice rests only on whether
        // CodeValidationLauncher is Parcelable or Serializable.
        if (Parcelable.class.isAssignableFrom(CodeValidationLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(CodeValidationLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(CodeValidationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toCodeValidationFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CodeValidationLauncher getLauncher() {
      // The cast cannot fail, because only CodeValidationLauncher values are ever stored under
      // this key.
      return (CodeValidationLauncher) arguments.get("launcher");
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
      ToCodeValidationFragment that = (ToCodeValidationFragment) object;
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
      // Uses the same formula as the other directions: 31 times the running value plus the
      // launcher hash, then once more with the action id.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToCodeValidationFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the success screen, holding a non-null SuccessLauncher with action id
   * R.id.toSuccessFragment.
   */
  public static class ToSuccessFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToSuccessFragment(@NonNull SuccessLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToSuccessFragment setLauncher(@NonNull SuccessLauncher launcher) {
      // Rejects null so that getArguments always has a launcher value to write.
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
        SuccessLauncher launcher = (SuccessLauncher) arguments.get("launcher");
        // The bundle key "launcher" must match the name the success destination reads its argument
        // by.
        if (Parcelable.class.isAssignableFrom(SuccessLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(SuccessLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(SuccessLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A constant resource id, so two ToSuccessFragment objects differ only by their launchers.
      return R.id.toSuccessFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SuccessLauncher getLauncher() {
      return (SuccessLauncher) arguments.get("launcher");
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
      ToSuccessFragment that = (ToSuccessFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // A null-safe comparison, although getLauncher cannot return null for objects of this class.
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Gives the same output shape as the other directions: class name, action id, then the
      // launcher.
      return "ToSuccessFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
