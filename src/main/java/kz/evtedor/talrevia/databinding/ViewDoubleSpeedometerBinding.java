/*
 * Binds the view_double_speedometer layout by resolving fifteen descendant views by id and holding
 * them, with the LinearLayout root, in final fields that callers read and update. Both inflate
 * overloads inflate the layout and pass its root to bind, which is also the entry point for a view
 * that already exists. bind looks the children up one at a time, in a fixed order, inside a
 * labeled block. The first lookup that returns null ends the block, and the id variable then names
 * that view in the exception message. Beyond the references the private constructor sets once, the
 * class keeps no state.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.SpeedometerProgressBar;

public final class ViewDoubleSpeedometerBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clOnlyMain;

    @NonNull
    public final ConstraintLayout clSpeedometers;

    @NonNull
    public final RelativeLayout rlInnerResource;

    @NonNull
    public final RelativeLayout rlOuterResource;

    /**
     * findChildViewById is generic, so the cast to SpeedometerProgressBar happens at the
     * assignment in bind. A view with this id but of another class throws ClassCastException there
     * instead of taking the missing-id path.
     */
    @NonNull
    public final SpeedometerProgressBar speedometerInner;

    @NonNull
    public final SpeedometerProgressBar speedometerOuter;

    @NonNull
    public final TextView totalValueTv;

    @NonNull
    public final TextView tvInnerResourceRemaining;

    @NonNull
    public final TextView tvInnerResourceUnitMeasurement;

    @NonNull
    public final TextView tvOuterResourceRemaining;

    @NonNull
    public final TextView tvOuterResourceUnitMeasurement;

    @NonNull
    public final TextView tvRemainResourceOnlyMain;

    @NonNull
    public final TextView tvRemainingOnlyMain;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView unlimTv;

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after every
     * lookup has returned non-null. Callers can therefore rely on each public field being set.
     */
    private ViewDoubleSpeedometerBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clOnlyMain, @NonNull ConstraintLayout clSpeedometers,
            @NonNull RelativeLayout rlInnerResource, @NonNull RelativeLayout rlOuterResource,
            @NonNull SpeedometerProgressBar speedometerInner,
            @NonNull SpeedometerProgressBar speedometerOuter, @NonNull TextView totalValueTv,
            @NonNull TextView tvInnerResourceRemaining,
            @NonNull TextView tvInnerResourceUnitMeasurement,
            @NonNull TextView tvOuterResourceRemaining,
            @NonNull TextView tvOuterResourceUnitMeasurement,
            @NonNull TextView tvRemainResourceOnlyMain, @NonNull TextView tvRemainingOnlyMain,
            @NonNull TextView tvType, @NonNull TextView unlimTv) {
        this.rootView = rootView;
        this.clOnlyMain = clOnlyMain;
        this.clSpeedometers = clSpeedometers;
        this.rlInnerResource = rlInnerResource;
        this.rlOuterResource = rlOuterResource;
        this.speedometerInner = speedometerInner;
        this.speedometerOuter = speedometerOuter;
        this.totalValueTv = totalValueTv;
        this.tvInnerResourceRemaining = tvInnerResourceRemaining;
        this.tvInnerResourceUnitMeasurement = tvInnerResourceUnitMeasurement;
        this.tvOuterResourceRemaining = tvOuterResourceRemaining;
        this.tvOuterResourceUnitMeasurement = tvOuterResourceUnitMeasurement;
        this.tvRemainResourceOnlyMain = tvRemainResourceOnlyMain;
        this.tvRemainingOnlyMain = tvRemainingOnlyMain;
        this.tvType = tvType;
        this.unlimTv = unlimTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDoubleSpeedometerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root, so the root's
        // layout_ attributes from the XML are not applied until a caller adds the view to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDoubleSpeedometerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the new root and not the parent.
        // Attaching, if requested, is done on the next lines.
        View root = inflater.inflate(R.layout.view_double_speedometer, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null; callers
            // that pass true must also pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDoubleSpeedometerBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed and can be used for the message below.
        int id;
        missingId: {
            // The lookup order only decides which id is reported when several views are missing;
            // the first one in this sequence wins.
            id = R.id.clOnlyMain;
            ConstraintLayout clOnlyMain = ViewBindings.findChildViewById(rootView, id);
            if (clOnlyMain == null) {
                break missingId;
            }

            id = R.id.clSpeedometers;
            ConstraintLayout clSpeedometers = ViewBindings.findChildViewById(rootView, id);
            if (clSpeedometers == null) {
                break missingId;
            }

            id = R.id.rlInnerResource;
            RelativeLayout rlInnerResource = ViewBindings.findChildViewById(rootView, id);
            if (rlInnerResource == null) {
                break missingId;
            }

            id = R.id.rlOuterResource;
            RelativeLayout rlOuterResource = ViewBindings.findChildViewById(rootView, id);
            if (rlOuterResource == null) {
                break missingId;
            }

            id = R.id.speedometerInner;
            SpeedometerProgressBar speedometerInner = ViewBindings.findChildViewById(rootView, id);
            if (speedometerInner == null) {
                break missingId;
            }

            id = R.id.speedometerOuter;
            SpeedometerProgressBar speedometerOuter = ViewBindings.findChildViewById(rootView, id);
            if (speedometerOuter == null) {
                break missingId;
            }

            // Worked case: if the six lookups above succeed and this one returns null, the break
            // leaves id equal to R.id.totalValueTv. The exception then names totalValueTv, and the
            // later views are never searched.
            id = R.id.totalValueTv;
            TextView totalValueTv = ViewBindings.findChildViewById(rootView, id);
            if (totalValueTv == null) {
                break missingId;
            }

            id = R.id.tvInnerResourceRemaining;
            TextView tvInnerResourceRemaining = ViewBindings.findChildViewById(rootView, id);
            if (tvInnerResourceRemaining == null) {
                break missingId;
            }

            id = R.id.tvInnerResourceUnitMeasurement;
            TextView tvInnerResourceUnitMeasurement = ViewBindings.findChildViewById(rootView, id);
            if (tvInnerResourceUnitMeasurement == null) {
                break missingId;
            }

            id = R.id.tvOuterResourceRemaining;
            TextView tvOuterResourceRemaining = ViewBindings.findChildViewById(rootView, id);
            if (tvOuterResourceRemaining == null) {
                break missingId;
            }

            id = R.id.tvOuterResourceUnitMeasurement;
            TextView tvOuterResourceUnitMeasurement = ViewBindings.findChildViewById(rootView, id);
            if (tvOuterResourceUnitMeasurement == null) {
                break missingId;
            }

            id = R.id.tvRemainResourceOnlyMain;
            TextView tvRemainResourceOnlyMain = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainResourceOnlyMain == null) {
                break missingId;
            }

            id = R.id.tvRemainingOnlyMain;
            TextView tvRemainingOnlyMain = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainingOnlyMain == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.unlimTv;
            TextView unlimTv = ViewBindings.findChildViewById(rootView, id);
            if (unlimTv == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout. Arguments are positional, and eleven of them
            // are TextView, so swapping two would still compile but would wire one field to
            // another view.
            return new ViewDoubleSpeedometerBinding((LinearLayout) rootView, clOnlyMain,
                    clSpeedometers, rlInnerResource, rlOuterResource, speedometerInner,
                    speedometerOuter, totalValueTv, tvInnerResourceRemaining,
                    tvInnerResourceUnitMeasurement, tvOuterResourceRemaining,
                    tvOuterResourceUnitMeasurement, tvRemainResourceOnlyMain, tvRemainingOnlyMain,
                    tvType, unlimTv);
        }
        // Reached only through a break. getResourceName returns the package:type/entry form, so
        // for the totalValueTv case the message ends in id/totalValueTv.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as NullPointerException, not a resources exception, with the
        // resolved name appended to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
