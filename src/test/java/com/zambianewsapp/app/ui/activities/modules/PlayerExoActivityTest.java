/*
 * Drives the ExoPlayer-based player activities through a Loopback server serving HLS playlists,
 * covering the track selection dialog, the control view's settings menu and retry. play starts
 * from a MuvModuleFragment in a bare host activity and taps its only entry. It then builds
 * MuvPlayerExoActivity from the intent that tap started, so the playlist is reached the way a user
 * would reach it. open waits for the tracks button and shows the dialog. Track types are plain
 * ints here, and the assertions treat 2 as the video tab and 3 as the text tab.
 */
package com.zambianewsapp.app.ui.activities.modules;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import com.google.common.collect.ImmutableList;
import com.zambianewsapp.app.R;
import com.zambianewsapp.app.ui.activities.modules.mav.MavPlayerExoActivity;
import com.zambianewsapp.app.ui.activities.modules.mic.MicPlayerExoActivity;
import com.zambianewsapp.app.ui.activities.modules.mub.MubPlayerExoActivity;
import com.zambianewsapp.app.ui.activities.modules.muv.MuvPlayerExoActivity;

import java.util.*;

import androidx.media3.common.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import app.callbacks.TrackSelectionDialog;
import app.prefs.PreferenceStore;
import testing.Loopback;
import videos.MuvModuleFragment;

@RunWith(RobolectricTestRunner.class)
public class PlayerExoActivityTest {
    /**
     * A master playlist with one English subtitle rendition and two video variants: 2.5 Mbps with
     * no resolution, and 5 Mbps at 1920x1080.
     */
    private static final String PLAYLIST = "#EXTM3U\n#EXT-X-MEDIA:TYPE=SUBTITLES,NAME=\"Subs\",LANGUAGE=\"en\"\n#EXT-X-STREAM-INF:BANDWIDTH=2500000\n1.m3u8\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=5000000,RESOLUTION=1920x1080\n2.m3u8\n";
    private Loopback server;
    private ActivityController<MuvPlayerExoActivity> controller;
    private PlayerExoActivity activity;
    private String item;

    @Before
    public void setUp() throws Exception {
        // /muv paths list one entry whose URL is the current item path, read when the request
        // arrives. /all serves the full playlist, /video serves it with the subtitle tag replaced
        // by # so that line becomes a comment, and every other path, such as /missing, gets null.
        server = new Loopback(uri -> uri.startsWith("/muv") ? "[{\"url\":\"" + server.url(item) + "\"}]"
                : uri.equals("/all") ? PLAYLIST : uri.equals("/video") ? PLAYLIST.replace("#EXT-X-MEDIA", "#") : null);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private void play(String path) {
        item = path;
        // A plain host activity carries the fragment, since only the intent it starts is needed.
        Activity host = Robolectric.setupActivity(Activity.class);
        PreferenceStore.setModuleApiBaseUrl(host, server.url("/"));
        MuvModuleFragment muv = new MuvModuleFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, muv).commitNow();
        // Waits for the entry list so that the tap below has a row 0.
        Loopback.await(() -> !muv.entries.isEmpty());
        muv.recyclerView.performItemClick(null, 0, 0);
        // The player activity is built from the intent the tap started, so it receives exactly the
        // URL the module passed on.
        controller = Robolectric.buildActivity(MuvPlayerExoActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        activity = controller.get();
        // Exactly one request for the playlist shows that the player loaded it once.
        Loopback.await(() -> server.count(path) == 1);
    }

    private TrackSelectionDialog open(String path) {
        play(path);
        // Waits until the button is enabled before opening the dialog, which is then the
        // activity's only fragment.
        Loopback.await(activity.tracksButton::isEnabled);
        activity.tracksButton.performClick();
        shadowOf(getMainLooper()).idle();
        return (TrackSelectionDialog) activity.getFragmentManager().getFragments().get(0);
    }

    private static CheckedTextView row(TrackSelectionDialog dialog, int type, int index) {
        // Each tab fragment's view holds one CheckedTextView per row, and the tabs are keyed by
        // track type.
        return (CheckedTextView) ((ViewGroup) dialog.tabFragments.get(type).getView()).getChildAt(index);
    }

    private void click(TrackSelectionDialog dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        // Either button must close the dialog and enable the tracks button again.
        assertTrue(!dialog.isAdded() && activity.tracksButton.isEnabled());
    }

    @Test
    public void aMuvItemsPlaylistOrFailedUrlSetsTracksAndOkAfterATurnAppliesTheTappedRows() {
        TrackSelectionDialog dialog = open("/all");
        Object player = activity.player;
        // Turning to landscape must keep the same activity, player and open dialog, so the
        // dialog's state survives the turn.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertTrue(controller.get() == activity && activity.player == player && dialog.isVisible());
        ViewGroup tabs = dialog.getView().findViewById(R.id.track_selection_dialog_tab_layout);
        assertEquals("Video", ((TextView) tabs.getChildAt(0)).getText());
        assertEquals("Text", ((TextView) tabs.getChildAt(1)).getText());
        // Row 2 of the video tab names the 1920x1080, 5 Mbps variant, and row 1 of the text tab
        // names the English subtitles.
        assertEquals("1920 × 1080, 5.00 Mbps", row(dialog, 2, 2).getText());
        assertEquals("English", row(dialog, 3, 1).getText());
        // Taps only change the rows' checks; nothing reaches the player until OK is pressed.
        row(dialog, 2, 2).performClick();
        row(dialog, 3, 0).performClick();
        assertTrue(row(dialog, 2, 2).isChecked() && row(dialog, 3, 0).isChecked());
        click(dialog, R.id.track_selection_dialog_ok_button);
        // Row 0 of the text tab turns text off, so type 3 is disabled; row 2 of the video tab
        // overrides group 0 with track 1, one less than the row index.
        assertEquals(Set.of(3), activity.player.getTrackSelectionParameters().disabledTypes);
        assertEquals(List.of(1), activity.player.getTrackSelectionParameters().overrides.get(activity.player.getCurrentTracks().groups.get(0).mediaTrackGroup).tracks);
        // A URL the server does not answer leaves no tracks, so the button is disabled.
        play("/missing");
        assertFalse(activity.tracksButton.isEnabled());
    }

    @Test
    public void oneGroupHidesTabsCancelChangesNothingAndAudioOnlyDisablesTheButton() {
        TrackSelectionDialog dialog = open("/video");
        // Removing the subtitle rendition leaves a single group, so the tab bar is hidden.
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.track_selection_dialog_tab_layout).getVisibility());
        TrackSelectionParameters before = activity.player.getTrackSelectionParameters();
        click(dialog, R.id.track_selection_dialog_cancel_button);
        // Cancel must leave the very same parameters object in place, not just an equal one.
        assertSame(before, activity.player.getTrackSelectionParameters());
        // Tracks holding only a type 1 group also disable the button.
        activity.player.setTracks(new Tracks(ImmutableList.of(new Tracks.Group(new TrackGroup(1)))));
        assertFalse(activity.tracksButton.isEnabled());
    }

    private void pick(PlayerExoActivity a, int settingsRow) {
        // Opens the settings popup, picks the given row, then picks the first entry of its
        // submenu.
        a.controlView.settingsButton.performClick();
        a.controlView.menu.getChildAt(settingsRow).performClick();
        a.controlView.menu.getChildAt(0).performClick();
    }

    @Test
    public void audioAutoAndTextOffFromSettingsMenuOnlyWithCommand29() {
        TrackGroup audio = new TrackGroup(1);
        TrackGroup text = new TrackGroup(3);
        PlayerExoActivity a = Robolectric.setupActivity(MavPlayerExoActivity.class);
        // Starts with overrides for the audio and text groups and type 1 disabled, so both resets
        // below have something to clear.
        a.player.setTrackSelectionParameters(a.player.getTrackSelectionParameters().buildUpon().addOverride(new TrackSelectionOverride(audio, List.of(0))).addOverride(new TrackSelectionOverride(text, List.of(0))).setTrackTypeDisabled(1, true).build());
        TrackSelectionParameters before = a.player.getTrackSelectionParameters();
        // With no commands available the menu still lists two rows, but picking from them must
        // change nothing.
        a.player.commands.clear();
        a.controlView.performClick();
        assertEquals(2, a.controlView.menu.getChildCount());
        pick(a, 1);
        pick(a, 0);
        assertSame(before, a.player.getTrackSelectionParameters());
        // While the command is missing, row 1's subtext stays empty and the popup stays open.
        assertEquals("", a.controlView.settingsAdapter.subTexts[1]);
        assertTrue(a.controlView.settingsWindow.isShowing());

        // With command 29 present, row 1's first entry clears the audio override and the type 1
        // disable but keeps the text override, labels the row Auto and closes the popup.
        a.player.commands.add(29);
        pick(a, 1);
        TrackSelectionParameters p = a.player.getTrackSelectionParameters();
        assertFalse(p.overrides.containsKey(audio) || p.disabledTypes.contains(1));
        assertTrue(p.overrides.containsKey(text));
        assertEquals("Auto", a.controlView.settingsAdapter.subTexts[1]);
        assertFalse(a.controlView.settingsWindow.isShowing());
        // Row 0's first entry then clears every override and ignores text.
        pick(a, 0);
        assertTrue(a.player.getTrackSelectionParameters().overrides.isEmpty() && a.player.getTrackSelectionParameters().textIgnored);
    }

    @Test
    public void retryPreparesAgainFromSavedState() {
        Bundle saved = new Bundle();
        // Every player subclass must go back to the saved 5000 ms position on retry, not the 9000
        // ms it was seeked to.
        saved.putLong(PlayerExoActivity.POSITION, 5000);
        for (Class<? extends PlayerExoActivity> c : List.of(MavPlayerExoActivity.class, MubPlayerExoActivity.class,
                MicPlayerExoActivity.class, MuvPlayerExoActivity.class)) {
            PlayerExoActivity a = Robolectric.buildActivity(c).setup(saved).get();
            a.player.seekTo(9000);
            a.retryButton.performClick();
            // Retry prepares the player a second time; the class name in the message shows which
            // subclass failed.
            Loopback.await(() -> a.player.prepareCount == 2);
            assertEquals(c.getSimpleName(), 5000, a.player.position);
        }
    }
}
