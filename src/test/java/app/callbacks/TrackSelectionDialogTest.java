package app.callbacks;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.collect.h0_2;
import com.zambianewsapp.app.R;
import com.zambianewsapp.app.ui.activities.modules.mav.MavPlayerExoActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import m1.r0_2;
import m1.s0_2;
import m1.t0_2;
import m1.u0_2;
import m1.w_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackSelectionDialogTest {
    private final r0_2 video = new r0_2(2, format(1280, 720), format(1920, 1080));
    private final r0_2 text = new r0_2(3);
    private final r0_2 audio = new r0_2(1);
    private MavPlayerExoActivity activity;

    private static w_2 format(int width, int height) {
        w_2 f = new w_2();
        f.q = width;
        f.r = height;
        return f;
    }

    private static u0_2 tracks(r0_2... groups) {
        return new u0_2(new h0_2<>(Arrays.stream(groups).map(u0_2.a_2::new).toArray(u0_2.a_2[]::new)));
    }

    private TrackSelectionDialog open(r0_2... groups) {
        activity = Robolectric.setupActivity(MavPlayerExoActivity.class);
        activity.player.setTracks(tracks(groups));
        assertTrue(activity.tracksButton.isEnabled());
        activity.tracksButton.performClick();
        shadowOf(getMainLooper()).idle();
        return (TrackSelectionDialog) activity.getFragmentManager().getFragments().get(0);
    }

    private void click(TrackSelectionDialog dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().getFragments().isEmpty());
        assertTrue(activity.tracksButton.isEnabled());
    }

    @Test
    public void twoTabsAndOkAppliesDisabledTextAndVideoOverride() {
        TrackSelectionDialog dialog = open(video, text);
        ViewGroup tabs = dialog.getView().findViewById(R.id.track_selection_dialog_tab_layout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("Text", ((TextView) tabs.getChildAt(1)).getText().toString());
        TrackSelectionDialog.TrackSelectionPageFragment videoPage = dialog.tabFragments.get(2);
        ViewGroup rows = (ViewGroup) videoPage.getView();
        assertEquals("1920 × 1080", ((TextView) rows.getChildAt(2)).getText().toString());

        dialog.tabFragments.get(3).showOverrides = true;
        videoPage.overrides.put(video, new s0_2(video, List.of(1)));
        click(dialog, R.id.track_selection_dialog_ok_button);

        t0_2 params = activity.player.R();
        assertEquals(Set.of(3), params.disabledTypes);
        assertEquals(List.of(1), params.overrides.get(video).tracks);
    }

    @Test
    public void cancelChangesNothing() {
        TrackSelectionDialog dialog = open(video, text);
        t0_2 before = activity.player.R();
        click(dialog, R.id.track_selection_dialog_cancel_button);
        assertSame(before, activity.player.R());
    }

    @Test
    public void oneGroupHidesTabStrip() {
        TrackSelectionDialog dialog = open(video);
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.track_selection_dialog_tab_layout).getVisibility());
    }

    @Test
    public void noSupportedTrackTypeForAudioOnlyOrNoGroups() {
        t1.h0_2 player = new t1.h0_2();
        assertFalse(TrackSelectionDialog.hasSelectedTrackType(player));
        player.setTracks(tracks(audio));
        assertFalse(TrackSelectionDialog.hasSelectedTrackType(player));
    }
}
