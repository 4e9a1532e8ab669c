/*
 * Gives typed access to the views of R.layout.fragment_register_number_main_info. bind resolves
 * nine children, eight TextViews and a HeaderView, and stores them with the LinearLayout root.
 * Both inflate overloads end in bind, so a layout change that drops or renames any of these ids
 * makes every path throw at bind time. A field is therefore never left null. The instance holds
 * only references; reading or setting text is left to callers.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentRegisterNumberMainInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final TextView continueBv;

  @NonNull
  public final TextView docNumberTv;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView iinTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView patronymicTv;

  @NonNull
  public final TextView scanDocAgainBv;

  @NonNull
  public final TextView surnameTv;

  /**
   * Called only from bind, so every argument has passed its null check. The ten references are
   * final and never reassigned.
   */
  private FragmentRegisterNumberMainInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView birthdayTv, @NonNull TextView continueBv, @NonNull TextView docNumberTv,
      @NonNull HeaderView headerView, @NonNull TextView iinTv, @NonNull TextView nameTv,
      @NonNull TextView patronymicTv, @NonNull TextView scanDocAgainBv,
      @NonNull TextView surnameTv) {
    this.rootView = rootView;
    this.birthdayTv = birthdayTv;
    this.continueBv = continueBv;
    this.docNumberTv = docNumberTv;
    this.headerView = headerView;
    this.iinTv = iinTv;
    this.nameTv = nameTv;
    this.patronymicTv = patronymicTv;
    this.scanDocAgainBv = scanDocAgainBv;
    this.surnameTv = surnameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment.
   */
  @NonNull
  public static FragmentRegisterNumberMainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so that inflate returns the layout's own root. When attachToParent is
   * true, the root is added to parent afterwards, which needs parent to be non-null.
   */
  @NonNull
  public static FragmentRegisterNumberMainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_number_main_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine lookups run in alphabetical field order, birthdayTv first and surnameTv last, and the
   * first miss wins. For example, if nameTv and surnameTv are both absent, the message names
   * nameTv. A root that is not a LinearLayout fails the cast with ClassCastException, but only
   * after all lookups pass.
   */
  @NonNull
  public static FragmentRegisterNumberMainInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that was not
    // found.
    missingId: {
      id = R.id.birthdayTv;
      TextView birthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTv == null) {
        break missingId;
      }

      id = R.id.continueBv;
      TextView continueBv = ViewBindings.findChildViewById(rootView, id);
      if (continueBv == null) {
        break missingId;
      }

      id = R.id.docNumberTv;
      TextView docNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (docNumberTv == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iinTv;
      TextView iinTv = ViewBindings.findChildViewById(rootView, id);
      if (iinTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.patronymicTv;
      TextView patronymicTv = ViewBindings.findChildViewById(rootView, id);
      if (patronymicTv == null) {
        break missingId;
      }

      id = R.id.scanDocAgainBv;
      TextView scanDocAgainBv = ViewBindings.findChildViewById(rootView, id);
      if (scanDocAgainBv == null) {
        break missingId;
      }

      id = R.id.surnameTv;
      TextView surnameTv = ViewBindings.findChildViewById(rootView, id);
      if (surnameTv == null) {
        break missingId;
      }

      return new FragmentRegisterNumberMainInfoBinding((LinearLayout) rootView, birthdayTv,
          continueBv, docNumberTv, headerView, iinTv, nameTv, patronymicTv, scanDocAgainBv,
          surnameTv);
    }
    // E.g. kz.evtedor.talrevia:id/surnameTv when only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no instance with a missing field can ever be built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
