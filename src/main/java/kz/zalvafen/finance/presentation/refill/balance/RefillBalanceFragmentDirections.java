/*
 * Builds the four navigation requests the balance refill screen can make: adding a card in a web
 * view, picking a card in a bottom sheet, showing a result, and validating a code. Each static
 * factory wraps its one required argument in a small NavDirections object that keeps the value in
 * a private map under a fixed key and reports a fixed action id. The Navigation library reads
 * getActionId and getArguments from such an object when navigating. getArguments builds the Bundle
 * only when it is called, so a launcher type that cannot go into a Bundle fails then, not at
 * construction. Setters change the same object and return it, so calls can be chained.
 */
package kz.zalvafen.finance.presentation.refill.balance;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import kz.zalvafen.finance.R;
import kz.zalvafen.finance.presentation.card.web.AddCardWebViewLauncher;
import kz.zalvafen.finance.presentation.model.refill.CardUi;
import kz.zalvafen.finance.presentation.result.ResultLauncher;
import kz.zalvafen.finance.presentation.sms.CodeValidationLauncher;

public class RefillBalanceFragmentDirections {
  /**
   * Private, so the class cannot be instantiated from outside and only serves its static
   * factories.
   */
  private RefillBalanceFragmentDirections() {
  }

  /**
   * A null launcher is rejected by the constructor with IllegalArgumentException, as for every
   * factory here.
   */
  @NonNull
  public static ToAddCardWebViewFragment toAddCardWebViewFragment(
      @NonNull AddCardWebViewLauncher launcher) {
    return new ToAddCardWebViewFragment(launcher);
  }

  /**
   * Only null is rejected, so an empty array is accepted. The map keeps the caller's array
   * reference, so changes made to the array before getArguments runs show up in the Bundle.
   */
  @NonNull
  public static ToPickCardBottomSheetFragment toPickCardBottomSheetFragment(
      @NonNull CardUi[] cards) {
    return new ToPickCardBottomSheetFragment(cards);
  }

  @NonNull
  public static ToResultFragment toResultFragment(@NonNull ResultLauncher launcher) {
    return new ToResultFragment(launcher);
  }

  @NonNull
  public static ToCodeValidationFragment toCodeValidationFragment(
      @NonNull CodeValidationLauncher launcher) {
    return new ToCodeValidationFragment(launcher);
  }

  public static class ToAddCardWebViewFragment implements NavDirections {
    /**
     * Raw HashMap keyed by argument name, so every read is cast back to its type, which is why the
     * methods suppress unchecked warnings. The constructor puts the key and no method removes it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToAddCardWebViewFragment(@NonNull AddCardWebViewLauncher launcher) {
      // The explicit check is needed because @NonNull is only an annotation and does not stop a
      // null at run time; failing here keeps getLauncher's non-null result.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the launcher in place and returns this, so calls can be chained; the same null rule
     * as the constructor applies.
     */
    @SuppressWarnings("unchecked")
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
      // A new Bundle on each call, so adding or removing entries in it does not touch this
      // object's map.
      Bundle __result = new Bundle();
      // The constructor always sets this key, so for objects of this class the branch always runs.
      if (arguments.containsKey("launcher")) {
        AddCardWebViewLauncher launcher = (AddCardWebViewLauncher) arguments.get("launcher");
        // The storage form is chosen by the declared launcher type, not by the instance: a
        // Parcelable type goes in with putParcelable, otherwise a Serializable type goes in with
        // putSerializable.
        if (Parcelable.class.isAssignableFrom(AddCardWebViewLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(AddCardWebViewLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // A type that is neither fails here, when the Bundle is built, not when the route object
          // is created.
          throw new UnsupportedOperationException(AddCardWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the action this route triggers; it is the same for every instance, so
      // equality and hashing between two instances come down to the launcher.
      return R.id.toAddCardWebViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddCardWebViewLauncher getLauncher() {
      // Returns the stored instance itself, which the constructor and setter keep non-null.
      return (AddCardWebViewLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass rather than instanceof, so an instance of a subclass never equals an
      // instance of this class.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ToAddCardWebViewFragment that = (ToAddCardWebViewFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Compares launchers with the launcher type's own equals, so the result depends on how that
      // type defines equality.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With multiplier 31 the total is 31*(31 + h) + actionId = 961 + 31*h + actionId, where h is
      // the launcher's hash; for example h = 2 gives 1023 + actionId. int arithmetic wraps on
      // overflow.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and whatever the launcher's own toString returns.
      return "ToAddCardWebViewFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Route to the card-picker bottom sheet carrying a CardUi array instead of a launcher.
   */
  public static class ToPickCardBottomSheetFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPickCardBottomSheetFragment(@NonNull CardUi[] cards) {
      if (cards == null) {
        throw new IllegalArgumentException("Argument \"cards\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cards", cards);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToPickCardBottomSheetFragment setCards(@NonNull CardUi[] cards) {
      if (cards == null) {
        throw new IllegalArgumentException("Argument \"cards\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cards", cards);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("cards")) {
        CardUi[] cards = (CardUi[]) arguments.get("cards");
        // putParcelableArray takes the CardUi[] directly, which compiles only because CardUi is a
        // Parcelable; unlike the launcher routes there is no run-time choice of storage form.
        __result.putParcelableArray("cards", cards);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the card-picker action, fixed for every instance.
      return R.id.toPickCardBottomSheetFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CardUi[] getCards() {
      // Returns the same array instance that was stored, so edits through it change this route's
      // arguments.
      return (CardUi[]) arguments.get("cards");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ToPickCardBottomSheetFragment that = (ToPickCardBottomSheetFragment) object;
      if (arguments.containsKey("cards") != that.arguments.containsKey("cards")) {
        return false;
      }
      // Arrays inherit Object.equals, which is reference identity, so two routes built from
      // separate arrays holding equal cards are not equal here.
      if (getCards() != null ? !getCards().equals(that.getCards()) : that.getCards() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Arrays.hashCode combines the element hashes and gives 1 for an empty array, so an empty
      // array makes result 31 + 1 = 32 and then 31*32 + actionId = 992 + actionId.
      result = 31 * result + Arrays.hashCode(getCards());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // An array's toString shows its type and identity hash, not its contents.
      return "ToPickCardBottomSheetFragment(actionId=" + getActionId() + "){"
          + "cards=" + getCards()
          + "}";
    }
  }

  /**
   * Route to the result screen with a ResultLauncher; this class is distinct from
   * MfsNavGraphDirections.ToResultFragment, so the getClass test in equals keeps instances of the
   * two apart.
   */
  public static class ToResultFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToResultFragment(@NonNull ResultLauncher launcher) {
      // Same null rule as the other launcher routes, enforced at run time.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToResultFragment setLauncher(@NonNull ResultLauncher launcher) {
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
        // As in the other launcher routes, the declared ResultLauncher type decides between
        // putParcelable and putSerializable.
        if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // Thrown from getArguments, not from the factory, if ResultLauncher is neither
          // Parcelable nor Serializable.
          throw new UnsupportedOperationException(ResultLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toResultFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ResultLauncher getLauncher() {
      return (ResultLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ToResultFragment that = (ToResultFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launcher equality depends on how ResultLauncher defines equals.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same formula as the add-card route: 961 + 31*h + actionId for launcher hash h.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToResultFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Route to code validation carrying a CodeValidationLauncher; its members follow the same rules
   * as the add-card route.
   */
  public static class ToCodeValidationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToCodeValidationFragment(@NonNull CodeValidationLauncher launcher) {
      // Rejects null at run time despite the @NonNull annotation.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToCodeValidationFragment setLauncher(@NonNull CodeValidationLauncher launcher) {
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
        // The declared CodeValidationLauncher type, not the instance, picks the Bundle storage
        // form.
        if (Parcelable.class.isAssignableFrom(CodeValidationLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(CodeValidationLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // Fails only when the Bundle is built, if the launcher type is neither Parcelable nor
          // Serializable.
          throw new UnsupportedOperationException(CodeValidationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the code-validation action, fixed for every instance.
      return R.id.toCodeValidationFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CodeValidationLauncher getLauncher() {
      return (CodeValidationLauncher) arguments.get("launcher");
    }

    @Override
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
      // Relies on CodeValidationLauncher's equals for value comparison.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For launcher hash h the total is 961 + 31*h + actionId; for example h = 0 gives 961 +
      // actionId.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and the launcher's own toString.
      return "ToCodeValidationFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
