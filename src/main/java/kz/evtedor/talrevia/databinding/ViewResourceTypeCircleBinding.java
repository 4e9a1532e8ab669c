/*
 * Gives typed access to the view_resource_type_circle layout: a LinearLayout root holding three
 * SpeedometerDoubleView children, an AdditionalServiceView, an UnlimitServiceView and a
 * LinearLayout, all found by ID. inflate builds the tree and passes it to bind. bind checks each
 * child in a fixed order, uses the root itself for tariffInfoView, and either builds the binding
 * or throws naming the first missing ID.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.AdditionalServiceView;
import kz.evtedor.talrevia.ui.widgets.SpeedometerDoubleView;
import kz.evtedor.talrevia.ui.widgets.UnlimitServiceView;

public final class ViewResourceTypeCircleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like the other widget fields, filled by an ID lookup that also fixes its type. A view with
     * this ID but of another class fails with ClassCastException rather than the missing-view
     * exception.
     */
    @NonNull
    public final AdditionalServiceView additionalServicesView;

    @NonNull
    public final SpeedometerDoubleView speedoMeterOne;

    @NonNull
    public final SpeedometerDoubleView speedoMeterThree;

    @NonNull
    public final SpeedometerDoubleView speedoMeterTwo;

    /**
     * Same object as the private root, not a child found by ID.
     */
    @NonNull
    public final LinearLayout tariffInfoView;

    @NonNull
    public final UnlimitServiceView unlimitedServicesView;

    @NonNull
    public final LinearLayout viewControl;

    /**
     * Private, so each field has passed the lookup and null check in bind before an instance
     * exists.
     */
    private ViewResourceTypeCircleBinding(@NonNull LinearLayout rootView,
            @NonNull AdditionalServiceView additionalServicesView,
            @NonNull SpeedometerDoubleView speedoMeterOne,
            @NonNull SpeedometerDoubleView speedoMeterThree,
            @NonNull SpeedometerDoubleView speedoMeterTwo, @NonNull LinearLayout tariffInfoView,
            @NonNull UnlimitServiceView unlimitedServicesView,
            @NonNull LinearLayout viewControl) {
        this.rootView = rootView;
        this.additionalServicesView = additionalServicesView;
        this.speedoMeterOne = speedoMeterOne;
        this.speedoMeterThree = speedoMeterThree;
        this.speedoMeterTwo = speedoMeterTwo;
        this.tariffInfoView = tariffInfoView;
        this.unlimitedServicesView = unlimitedServicesView;
        this.viewControl = viewControl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewResourceTypeCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewResourceTypeCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_resource_type_circle, parent, false);
        // Requires a non-null parent when attachToParent is true; the inflater call above never
        // attaches, whatever the flag.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewResourceTypeCircleBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        // Speedometers are looked up in the order One, Three, Two. Example: if speedoMeterOne is
        // found but speedoMeterThree is not, id is R.id.speedoMeterThree at the break, and
        // speedoMeterTwo is never searched.
        missingId: {
            id = R.id.additionalServicesView;
            AdditionalServiceView additionalServicesView = ViewBindings.findChildViewById(rootView, id);
            if (additionalServicesView == null) {
                break missingId;
            }

            id = R.id.speedoMeterOne;
            SpeedometerDoubleView speedoMeterOne = ViewBindings.findChildViewById(rootView, id);
            if (speedoMeterOne == null) {
                break missingId;
            }

            id = R.id.speedoMeterThree;
            SpeedometerDoubleView speedoMeterThree = ViewBindings.findChildViewById(rootView, id);
            if (speedoMeterThree == null) {
                break missingId;
            }

            id = R.id.speedoMeterTwo;
            SpeedometerDoubleView speedoMeterTwo = ViewBindings.findChildViewById(rootView, id);
            if (speedoMeterTwo == null) {
                break missingId;
            }

            // No lookup and no change to id. If unlimitedServicesView is missing next, id is still
            // reassigned first, so the message names unlimitedServicesView, not tariffInfoView.
            // The cast here throws ClassCastException for a non-LinearLayout root once the three
            // speedometers are found.
            LinearLayout tariffInfoView = (LinearLayout) rootView;

            id = R.id.unlimitedServicesView;
            UnlimitServiceView unlimitedServicesView = ViewBindings.findChildViewById(rootView, id);
            if (unlimitedServicesView == null) {
                break missingId;
            }

            id = R.id.viewControl;
            LinearLayout viewControl = ViewBindings.findChildViewById(rootView, id);
            if (viewControl == null) {
                break missingId;
            }

            // rootView and tariffInfoView are passed as separate arguments but are the same
            // object, so getRoot and the public tariffInfoView field stay equal.
            return new ViewResourceTypeCircleBinding((LinearLayout) rootView, additionalServicesView,
                    speedoMeterOne, speedoMeterThree, speedoMeterTwo, tariffInfoView,
                    unlimitedServicesView, viewControl);
        }
        // Only reached through a break, so id is the first missing child's ID, turned into a name
        // like package:id/viewControl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
