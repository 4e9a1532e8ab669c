/*
 * Binds the my-devices options layout, a LinearLayout with three TextView entries, to typed
 * references. inflate builds the tree from fragment_my_devices_options and passes its root to
 * bind. bind resolves the three entries by ID in field order and fails with a NullPointerException
 * naming the first one missing.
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

public final class FragmentMyDevicesOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * All three entries are typed TextView. findChildViewById is generic, so a view of another
     * type under this ID fails with ClassCastException at its assignment in bind.
     */
    @NonNull
    public final TextView reRegisterContainerLay;

    @NonNull
    public final TextView removeContainerLay;

    @NonNull
    public final TextView renameContainerLay;

    private FragmentMyDevicesOptionsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView reRegisterContainerLay, @NonNull TextView removeContainerLay,
            @NonNull TextView renameContainerLay) {
        this.rootView = rootView;
        this.reRegisterContainerLay = reRegisterContainerLay;
        this.removeContainerLay = removeContainerLay;
        this.renameContainerLay = renameContainerLay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyDevicesOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent: the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyDevicesOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root itself is returned. A true attachToParent needs a
        // non-null parent for the addView below.
        View root = inflater.inflate(R.layout.fragment_my_devices_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyDevicesOptionsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID kept for the error below.
        int id;
        missingId: {
            id = R.id.reRegisterContainerLay;
            // This entry is checked first, so if all three are missing the error names
            // reRegisterContainerLay.
            TextView reRegisterContainerLay = ViewBindings.findChildViewById(rootView, id);
            if (reRegisterContainerLay == null) {
                break missingId;
            }

            id = R.id.removeContainerLay;
            TextView removeContainerLay = ViewBindings.findChildViewById(rootView, id);
            if (removeContainerLay == null) {
                break missingId;
            }

            id = R.id.renameContainerLay;
            TextView renameContainerLay = ViewBindings.findChildViewById(rootView, id);
            if (renameContainerLay == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root and throws ClassCastException if the layout's
            // top-level element is another type.
            return new FragmentMyDevicesOptionsBinding((LinearLayout) rootView,
                    reRegisterContainerLay, removeContainerLay, renameContainerLay);
        }
        // Example: with only renameContainerLay missing, the first two lookups succeed and id is
        // R.id.renameContainerLay when the break lands here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
