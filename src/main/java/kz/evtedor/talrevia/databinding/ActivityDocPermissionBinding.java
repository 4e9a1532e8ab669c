/*
 * Binds the document permission layout, a ScrollView holding a text view, a radio group with two
 * radio buttons and three AppCompat buttons, and exposes each as a public field. Both inflate
 * overloads end in bind, which resolves the seven children by id in a fixed order and constructs
 * the binding only when all are present. Otherwise it reports the first missing id in a
 * NullPointerException, and the lookups after it are never made.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ActivityDocPermissionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final AppCompatButton indentity;

  @NonNull
  public final AppCompatButton mrz;

  @NonNull
  public final AppCompatButton sim2;

  @NonNull
  public final RadioButton single;

  @NonNull
  public final RadioButton twoSided;

  private ActivityDocPermissionBinding(@NonNull ScrollView rootView, @NonNull TextView data,
      @NonNull RadioGroup group, @NonNull AppCompatButton indentity, @NonNull AppCompatButton mrz,
      @NonNull AppCompatButton sim2, @NonNull RadioButton single, @NonNull RadioButton twoSided) {
    this.rootView = rootView;
    this.data = data;
    this.group = group;
    this.indentity = indentity;
    this.mrz = mrz;
    this.sim2 = sim2;
    this.single = single;
    this.twoSided = twoSided;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_doc_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocPermissionBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups go through ViewBindings.findChildViewById, so the root itself is never matched;
      // the lookup order decides which id is reported when several are missing, for example with
      // both group and single absent the error names group.
      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.indentity;
      AppCompatButton indentity = ViewBindings.findChildViewById(rootView, id);
      if (indentity == null) {
        break missingId;
      }

      id = R.id.mrz;
      AppCompatButton mrz = ViewBindings.findChildViewById(rootView, id);
      if (mrz == null) {
        break missingId;
      }

      id = R.id.sim2;
      AppCompatButton sim2 = ViewBindings.findChildViewById(rootView, id);
      if (sim2 == null) {
        break missingId;
      }

      id = R.id.single;
      RadioButton single = ViewBindings.findChildViewById(rootView, id);
      if (single == null) {
        break missingId;
      }

      id = R.id.twoSided;
      RadioButton twoSided = ViewBindings.findChildViewById(rootView, id);
      if (twoSided == null) {
        break missingId;
      }

      // The cast requires a ScrollView at the top of the layout; any other type throws
      // ClassCastException, and only after all seven children were found.
      return new ActivityDocPermissionBinding((ScrollView) rootView, data, group, indentity, mrz,
          sim2, single, twoSided);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
