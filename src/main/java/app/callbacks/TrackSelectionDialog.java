/*
 * A retained dialog fragment for picking video and text tracks of an ExoPlayer, with one ViewPager
 * tab per supported type the player currently has groups of. createForPlayer fills tabFragments
 * and tabTrackTypes in the same order, gives each page its groups, filtered overrides and disabled
 * flag, and wires a TrackSelectionApplyListener and the caller's dismiss listener. Each page
 * records the user's changes through onTrackSelectionChanged, and the apply listener reads them
 * later. onDismiss forwards to dismissListener, so it has to be set before the dialog can be
 * dismissed.
 */
package app.callbacks;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.TrackSelectionView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableList;
import com.zambianewsapp.app.R;

import app.ui.support.PlayerActionClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TrackSelectionDialog extends androidx.fragment.app.DialogFragment {
    /**
     * Returns true at the first current group of a supported type; an empty group list, or one
     * holding only other types, gives false.
     */
    public static boolean hasSelectedTrackType(ExoPlayer player) {
        ImmutableList<Tracks.Group> trackGroups = player.getCurrentTracks().groups;
        for (int i = 0; i < trackGroups.size(); i++) {
            int trackType = trackGroups.get(i).mediaTrackGroup.type;
            if (TrackSelectionDialog.SUPPORTED_TRACK_TYPES.contains(trackType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Track types offered, in tab order; getPageTitle titles 2 as video and any other type as
     * text.
     */
    public static final ImmutableList<Integer> SUPPORTED_TRACK_TYPES = ImmutableList.of(2, 3);
    public int titleResId;
    /**
     * Keyed by track type; SparseArray keeps keys in ascending order, which matches the order
     * createForPlayer appends to tabTrackTypes because the supported types are ascending.
     */
    public final SparseArray<TrackSelectionDialog.TrackSelectionPageFragment> tabFragments;
    /**
     * Types that got a tab, in the order they were added; the adapter's page count and titles come
     * from this list.
     */
    public final ArrayList<Integer> tabTrackTypes;
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnClickListener positiveListener;

    public TrackSelectionDialog() {
        this.tabFragments = new SparseArray<>();
        this.tabTrackTypes = new ArrayList<>();
        // Retaining the instance keeps the fields set by createForPlayer across a configuration
        // change; a fresh instance from this constructor would start with empty tabs.
        setRetainInstance(true);
    }

    /** One tab per supported track type the player has groups of, filled from its current parameters. */
    public static TrackSelectionDialog createForPlayer(ExoPlayer player, DialogInterface.OnDismissListener onDismiss) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        TrackSelectionParameters params = player.getTrackSelectionParameters();
        ImmutableList<Tracks.Group> all = player.getCurrentTracks().groups;
        dialog.titleResId = R.string.track_selection_title;
        // Example: a player with two video groups and no text group yields one tab, for type 2,
        // holding both groups.
        for (int i = 0; i < SUPPORTED_TRACK_TYPES.size(); i++) {
            int trackType = SUPPORTED_TRACK_TYPES.get(i);
            ArrayList<Tracks.Group> groups = new ArrayList<>();
            for (Tracks.Group group : all) {
                if (group.mediaTrackGroup.type == trackType) {
                    groups.add(group);
                }
            }
            if (!groups.isEmpty()) {
                TrackSelectionPageFragment page = new TrackSelectionPageFragment();
                page.trackGroups = groups;
                // filterOverrides keeps only the overrides for these groups, and with false as the
                // last argument at most one of them.
                page.overrides = TrackSelectionView.filterOverrides(groups, params.overrides, false);
                page.isDisabled = params.disabledTypes.contains(trackType);
                page.allowAdaptiveSelections = true;
                page.allowMultipleOverrides = false;
                dialog.tabFragments.put(trackType, page);
                dialog.tabTrackTypes.add(trackType);
            }
        }
        // The apply listener starts from params as they are at this moment when OK applies the
        // tabs.
        dialog.positiveListener = new TrackSelectionApplyListener(params, dialog, new PlayerParametersCallback(player));
        dialog.dismissListener = onDismiss;
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.track_selection_dialog, parent, false);
        TabLayout tabLayout = dialogView.findViewById(R.id.track_selection_dialog_tab_layout);
        ViewPager viewPager = dialogView.findViewById(R.id.track_selection_dialog_view_pager);
        Button cancelButton = dialogView.findViewById(R.id.track_selection_dialog_cancel_button);
        Button okButton = dialogView.findViewById(R.id.track_selection_dialog_ok_button);
        viewPager.setAdapter(new TrackSelectionDialog.TrackTabPagerAdapter(this.getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        int visibility;
        // With one tab or none, the tab strip is hidden.
        if (this.tabFragments.size() <= 1) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }

        tabLayout.setVisibility(visibility);
        cancelButton.setOnClickListener(new PlayerActionClickListener(this, 4));
        okButton.setOnClickListener(new TrackSelectionOkListener(this, 3));
        return dialogView;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final AppCompatDialog alertDialog = new AppCompatDialog(this.requireContext(), R.style.TrackSelectionDialogThemeOverlay);
        // titleResId is set by createForPlayer; a dialog made another way shows title 0.
        alertDialog.setTitle(this.titleResId);
        return alertDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // super runs first, then the caller's listener gets the same DialogInterface.
        super.onDismiss(dialogInterface);
        this.dismissListener.onDismiss(dialogInterface);
    }

    /**
     * Empty type; TrackSelectionApplyListener keeps a PlayerParametersCallback under it and casts
     * it back to reach the player.
     */
    public interface Callback {
    }

    public final class TrackTabPagerAdapter extends FragmentPagerAdapter {
        public TrackTabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            // The page count follows tabTrackTypes, not tabFragments, so the two collections
            // must be kept the same size.
            return TrackSelectionDialog.this.tabTrackTypes.size();
        }

        @Override
        public final TrackSelectionPageFragment getItem(int position) {
            // Example: with tabs for types 2 and 3, position 0 gives the type-2 page and position
            // 1 the type-3 page, matching tabTrackTypes.
            return TrackSelectionDialog.this.tabFragments.valueAt(position);
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            int trackType = TrackSelectionDialog.this.tabTrackTypes.get(position);
            return TrackSelectionDialog.this.getString(trackType == 2 ? R.string.exo_track_selection_title_video : R.string.exo_track_selection_title_text);
        }
    }

    /**
     * The fields must be set before the view is created, because onCreateView copies them into the
     * TrackSelectionView.
     */
    public static final class TrackSelectionPageFragment extends androidx.fragment.app.Fragment implements TrackSelectionView.TrackSelectionListener {
        public boolean allowAdaptiveSelections;
        public boolean allowMultipleOverrides;
        public Map<TrackGroup, TrackSelectionOverride> overrides;
        public boolean isDisabled;
        public List<Tracks.Group> trackGroups;

        public TrackSelectionPageFragment() {
            // Retained for the same reason as the dialog, since the fields below are set by
            // createForPlayer rather than by arguments.
            setRetainInstance(true);
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.dialog_exo_track_selection, parent, false);
            TrackSelectionView selectionView =
                rootView.findViewById(R.id.exo_track_selection_view);
            // A disable option is always offered, and its state comes back through
            // onTrackSelectionChanged as isDisabled.
            selectionView.setShowDisableOption(true);
            selectionView.setAllowMultipleOverrides(this.allowMultipleOverrides);
            selectionView.setAllowAdaptiveSelections(this.allowAdaptiveSelections);
            List<Tracks.Group> groups = this.trackGroups;
            selectionView.isDisabled = this.isDisabled;
            selectionView.listener = this;
            // The view's lists are cleared and refilled before updateViews redraws from them;
            // overrides are filtered again with the view's own multiple-overrides setting.
            ArrayList trackInfos = selectionView.trackGroups;
            trackInfos.clear();
            trackInfos.addAll(groups);
            HashMap overridesMap = selectionView.overrides;
            overridesMap.clear();
            overridesMap.putAll(TrackSelectionView.filterOverrides(groups, this.overrides, selectionView.allowMultipleOverrides));
            selectionView.updateViews();
            return rootView;
        }

        @Override
        public final void onTrackSelectionChanged(boolean isDisabled, Map<TrackGroup, TrackSelectionOverride> overrides) {
            // Only stores the latest state for TrackSelectionApplyListener to read; nothing
            // reaches the player here.
            this.isDisabled = isDisabled;
            this.overrides = overrides;
        }
    }
}
