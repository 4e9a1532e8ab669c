/*
 * Gives typed access to the view_packet_source_item layout: a LinearLayout root holding eight
 * children found by ID. inflate builds the tree and passes it to bind, which also accepts a tree
 * inflated elsewhere. bind checks each child in order, stops at the first missing one, and reports
 * it by resource name. The root is stored twice, as the private rootView and as the public
 * packetSourceViewRoot, so both always refer to the same view.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ViewPacketSourceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activeDateTv;

    @NonNull
    public final TextView measureLeftTv;

    @NonNull
    public final FrameLayout noticeView;

    /**
     * Same object as the private root returned by getRoot, not a separate child.
     */
    @NonNull
    public final LinearLayout packetSourceViewRoot;

    @NonNull
    public final SeekBar progressBar;

    @NonNull
    public final LinearLayout progressStatusPanel;

    @NonNull
    public final TextView remainingTv;

    @NonNull
    public final TextView tvResourceTotal;

    @NonNull
    public final TextView tvType;

    /**
     * Private, so only bind builds instances, after every looked-up child has been found.
     */
    private ViewPacketSourceItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView activeDateTv, @NonNull TextView measureLeftTv,
            @NonNull FrameLayout noticeView, @NonNull LinearLayout packetSourceViewRoot,
            @NonNull SeekBar progressBar, @NonNull LinearLayout progressStatusPanel,
            @NonNull TextView remainingTv, @NonNull TextView tvResourceTotal,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.activeDateTv = activeDateTv;
        this.measureLeftTv = measureLeftTv;
        this.noticeView = noticeView;
        this.packetSourceViewRoot = packetSourceViewRoot;
        this.progressBar = progressBar;
        this.progressStatusPanel = progressStatusPanel;
        this.remainingTv = remainingTv;
        this.tvResourceTotal = tvResourceTotal;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPacketSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPacketSourceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_packet_source_item, parent, false);
        // The root is inflated without attaching, so parent only supplies layout params. If
        // attachToParent is true, addView attaches it, which requires a non-null parent. bind then
        // runs on an already attached root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPacketSourceItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        // Order matters for the report. If activeDateTv and measureLeftTv exist but noticeView
        // does not, the break leaves id as R.id.noticeView and the remaining children are never
        // searched.
        missingId: {
            id = R.id.activeDateTv;
            TextView activeDateTv = ViewBindings.findChildViewById(rootView, id);
            if (activeDateTv == null) {
                break missingId;
            }

            id = R.id.measureLeftTv;
            TextView measureLeftTv = ViewBindings.findChildViewById(rootView, id);
            if (measureLeftTv == null) {
                break missingId;
            }

            id = R.id.noticeView;
            FrameLayout noticeView = ViewBindings.findChildViewById(rootView, id);
            if (noticeView == null) {
                break missingId;
            }

            // The root itself fills this field, so no lookup happens and id is not changed. The
            // cast runs here, mid-sequence: a root that is not a LinearLayout throws
            // ClassCastException once the first three children are found, before progressBar is
            // searched.
            LinearLayout packetSourceViewRoot = (LinearLayout) rootView;

            // id is reassigned before each lookup, so after the root step a missing progressBar is
            // still reported under its own ID.
            id = R.id.progressBar;
            SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressStatusPanel;
            LinearLayout progressStatusPanel = ViewBindings.findChildViewById(rootView, id);
            if (progressStatusPanel == null) {
                break missingId;
            }

            id = R.id.remainingTv;
            TextView remainingTv = ViewBindings.findChildViewById(rootView, id);
            if (remainingTv == null) {
                break missingId;
            }

            id = R.id.tvResourceTotal;
            TextView tvResourceTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvResourceTotal == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // rootView is passed both as the private root and, through packetSourceViewRoot, as
            // the public field, so the two stay identical.
            return new ViewPacketSourceItemBinding((LinearLayout) rootView, activeDateTv,
                    measureLeftTv, noticeView, packetSourceViewRoot, progressBar,
                    progressStatusPanel, remainingTv, tvResourceTotal, tvType);
        }
        // Produces a name in the form package:id/entry for the ID held when the block was left,
        // e.g. package:id/progressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
