/*
 * Routes many unrelated callbacks through one class: each instance holds a target object and an
 * int type, and each interface method casts the target to the class it expects and acts on it.
 * apply, invoke, setFullscreen and onChanged pick a branch by type, so the type given to the
 * constructor must match the target's class or the cast throws ClassCastException; the other
 * methods ignore type. The work covers vsync timing, mapping a time into an index range, posting a
 * gzip JSON request, recording cursor rows in an event store, toggling window fullscreen state,
 * and forwarding connectivity or Resource updates to fragments.
 */
package app.callbacks2;

import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.startapp.sdk.adsbase.adlisteners.VideoListener;
import com.zambianewsapp.app.R;
import com.zambianewsapp.app.ui.activities.modules.ModuleWebViewActivity;
import com.zambianewsapp.app.ui.view.RecyclerEmptyErrorView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.adrelays.DetailSubject;
import app.adrelays.HostSubject;
import app.ads.AdDetailFragment;
import modules.AdHostFragment;
import app.ads.AdPlaceholderFragment;
import app.ads.AdSettingsFragment;
import app.ads.DelayedAction;
import app.callbacks.AdHelper;
import app.callbacks.FullscreenActivity;
import app.callbacks.TrackSelectionDialog;
import app.content.ContentFragment;
import app.contentrelays.ContentRelay;
import app.gallery.GalleryFragment;
import app.galleryrelays.GalleryRelay;
import app.home.ExpandableFragment;
import home.RewardedAdFragment;
import app.modulerelays.ModuleRelay;
import app.modulerelays.SettingsRelay;
import app.modules.DetailFragment;
import app.modules.ModuleListFragment;
import app.modules.PlayerFragment;
import app.modules.SearchFragment;
import app.modules.VideoSettingsFragment;
import app.nativeadrelays.NativeAdRelay;
import app.nativeads.NativeAdFragment;
import videos.NativeAdHostFragment;
import app.prefs.NetworkUtils;
import app.prefs.PreferenceStore;
import cct.CctBackend;
import config.AppConfig;
import deferred.Listener;
import deferred.LiveSource;
import deferred.Source;
import encoders.EncodingException;
import events.Action;
import events.Channel;
import events.Event;
import events.Result;
import hub.ListenerHub;
import json.JsonParser;
import logging.TransportLog;
import nodes.CommentNode;
import nodes.ElementNode;
import nodes.Node;
import nodes.TextNode;
import resources.Resource;
import retries.RetryPolicy;
import seeking.MediaSource;
import seeking.SegmentIndex;
import state.StateEntry;
import store.EventStore;
import streams.Stream;
import tasks.DelayedUiTask;
import tasks.RefreshTask;
import tracking.Tracker;
import traversal.NodeVisitor;
import util.Logger;
import util.Observable;
import util.Util;
import video.VideoFrameReleaseHelper;

/**
 * Holds no state beyond its two final fields, so one instance can serve repeated callbacks of the
 * same kind.
 */
public final class SwitchingCallback implements Observable.Listener, Observable.Observer, VideoFrameReleaseHelper.DisplayMonitor.Listener, MediaSource.Listener, Tracker.Listener, EventStore.Mapper, Source, Stream.Listener, TrackSelectionDialog.Callback, Observer, VideoListener, NodeVisitor {
    /**
     * Branch selector read by apply (7 or default), invoke (0, 1 or default), setFullscreen (11 or
     * default) and onChanged (14, 16 to 27 or default); a value outside a method's listed cases
     * falls into that method's default branch.
     */
    public final int type;
    /**
     * Cast by every method to its own expected class; it must match the branch that type selects.
     */
    public final Object target;

    public SwitchingCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Derives the frame interval from the display's refresh rate and stores it, with an offset, on
     * the target helper.
     */
    public void updateRefreshRate(Display display) {
        VideoFrameReleaseHelper videoFrameReleaseHelper = (VideoFrameReleaseHelper) this.target;
        if (display != null) {
            // Example: a 60 Hz display gives 1e9 / 60 = 16,666,666.67, which the cast truncates to
            // 16,666,666 ns.
            long vsyncDurationNs = (long) (1.0E9d / ((double) display.getRefreshRate()));
            videoFrameReleaseHelper.vsyncDurationNs = vsyncDurationNs;
            // Multiplying by 80 before dividing by 100 keeps precision: 16,666,666 * 80 / 100 =
            // 13,333,333 ns, whereas dividing first would give 166,666 * 80 = 13,333,280.
            videoFrameReleaseHelper.vsyncOffsetNs = (vsyncDurationNs * 80) / 100;
            return;
        }
        Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display both fields get -9223372036854775807 (Long.MIN_VALUE + 1), a value
        // distinct from any positive duration computed above.
        videoFrameReleaseHelper.vsyncDurationNs = -9223372036854775807L;
        videoFrameReleaseHelper.vsyncOffsetNs = -9223372036854775807L;
    }

    @Override
    public long clampTimestamp(long timeUs) {
        SegmentIndex segmentIndex = (SegmentIndex) this.target;
        // Example: timescale 1000 and timeUs 2,500,000 give 2,500; with count 100 the result is
        // clamped to 99, and a negative time gives 0.
        return Util.clamp((segmentIndex.timescale * timeUs) / 1000000, 0, segmentIndex.count - 1);
    }

    @Override
    public Object apply(Object value) {
        try {
            switch (type) {
                case 7: {
                    CctBackend cctBackend = (CctBackend) target;
                    CctBackend.Request request = (CctBackend.Request) value;
                    URL url = request.url;
                    String tag = TransportLog.tag("CctTransportBackend");
                    // The target URL is written to the log only when INFO is enabled for the
                    // transport tag.
                    if (Log.isLoggable(tag, Log.INFO)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    // Each call opens its own connection; automatic redirects are turned off, so
                    // 301, 302 and 307 reach the Location branch below instead of being followed.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30,000 ms, while the read timeout comes from
                    // the backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(cctBackend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    // The headers declare a gzip-compressed JSON body and accept a gzip response,
                    // which is unzipped further down.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The key header is added only when the request carries one.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // try-with-resources closes the gzip stream, which completes the compressed
                    // body, before getResponseCode is called.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        cctBackend.encoder.write(request.body, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        TransportLog.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctBackend.Response(500, null, 0);
                    } catch (EncodingException | IOException e) {
                        TransportLog.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctBackend.Response(400, null, 0);
                    }
                    // Exceptions thrown from here on are not handled by the catches above and go
                    // to the outer catch.
                    int responseCode = httpURLConnection.getResponseCode();
                    String statusTag = TransportLog.tag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, Log.INFO)) {
                        Log.i(statusTag, String.format("Status Code: %d", responseCode));
                    }
                    // Both response headers are passed to TransportLog, including when the server
                    // omits them.
                    TransportLog.logHeader(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    TransportLog.logHeader(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    // Redirect codes skip to the Location branch; any other code except 200
                    // returns a Response with no redirect URL and 0 as its third value.
                    if (!(responseCode == 302 || responseCode == 301 || responseCode == 307)) {
                        if (responseCode != 200) {
                            return new CctBackend.Response(responseCode, null, 0);
                        }
                        // The body is unzipped only when the response's Content-Encoding header is
                        // exactly gzip; otherwise the raw stream is parsed. Both streams close
                        // once parsing ends.
                        try (InputStream inputStream = httpURLConnection.getInputStream();
                             InputStream contentStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream) : inputStream) {
                            // The parsed value becomes the Response's third field, and the
                            // redirect field stays null.
                            return new CctBackend.Response(responseCode, null, JsonParser.parse(new BufferedReader(new InputStreamReader(contentStream))).value);
                        }
                    }
                    String headerField = httpURLConnection.getHeaderField("Location");
                    // The redirect target is handed back in the Response rather than followed,
                    // with 0 as the third value.
                    return new CctBackend.Response(responseCode, new URL(headerField), 0);
                }
                // Reads rows until moveToNext returns false; a new cursor starts before its first
                // row, so the loop visits each row once and an empty cursor records nothing.
                default: {
                    EventStore eventStore = (EventStore) target;
                    Cursor cursor = (Cursor) value;
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(0);
                        String string = cursor.getString(1);
                        // Each row contributes its int id from column 0 and its string from column
                        // 1, both recorded with the MAX_RETRIES_REACHED reason.
                        eventStore.record(id, RetryPolicy.Reason.MAX_RETRIES_REACHED, string);
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable from either branch, checked ones included, is rethrown with its
            // original type rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void appendNode(Node node, int depth) {
        StringBuilder sb = (StringBuilder) this.target;
        if (node instanceof TextNode) {
            sb.append(((TextNode) node).text());
        } else if (node instanceof ElementNode) {
            sb.append(((ElementNode) node).text());
        } else if (node instanceof CommentNode) {
            sb.append(((CommentNode) node).text());
        }
    }

    @Override
    public void visitNode(Node node, int depth) {
    }

    @Override
    public void addListener(Listener listener) {
        ListenerHub listenerHub = (ListenerHub) this.target;
        synchronized (listenerHub) {
            // A listener goes into pendingListeners only while the current source is a LiveSource;
            // in every case it is also registered on that source.
            if (listenerHub.source instanceof LiveSource) {
                listenerHub.pendingListeners.add(listener);
            }
            listenerHub.source.addListener(listener);
        }
    }

    @Override
    public void invoke(Object value) {
        switch (type) {
            case 0:
                ((Channel.Subscriber) value).onAction((Action) target);
                return;
            case 1:
                ((Channel.Subscriber) value).onRequest(((RequestHolder) target).request);
                return;
            default:
                ((Channel.Subscriber) value).onEvent((Event) target);
                return;
        }
    }

    @Override
    public void onResult(Object value, Result result) {
        PlayerCore playerCore = (PlayerCore) this.target;
        Channel.Subscriber subscriber = (Channel.Subscriber) value;
        // A new notification is built around the result on each call and posted to the subscriber.
        subscriber.post(new Channel.Notification(result));
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        switch (type) {
            case 11: {
                FullscreenActivity fullscreenActivity = (FullscreenActivity) target;
                if (fullscreen) {
                    // The three values are saved before any change, because the later steps
                    // overwrite exactly these values.
                    fullscreenActivity.savedUiVisibility = fullscreenActivity.getWindow().getDecorView().getSystemUiVisibility();
                    fullscreenActivity.savedNavigationColor = fullscreenActivity.getWindow().getNavigationBarColor();
                    fullscreenActivity.savedOrientation = fullscreenActivity.getRequestedOrientation();
                    WindowManager.LayoutParams attributes = fullscreenActivity.getWindow().getAttributes();
                    // Adds the two flags and keeps all other flags.
                    attributes.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | attributes.flags | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    fullscreenActivity.getWindow().setAttributes(attributes);
                    fullscreenActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
                    fullscreenActivity.getWindow().setNavigationBarColor(Color.BLACK);
                    // Full-sensor orientation lets the screen follow the device sensor into any
                    // orientation while fullscreen.
                    fullscreenActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    // Only this branch shows a banner on entry; the unit comes from app
                    // configuration, and AdHelper derives the banner size from it.
                    String bannerUnit = AppConfig.getInstance().getString("default_banner_ads_fullscreen_module");
                    fullscreenActivity.showBanner(bannerUnit, AdHelper.bannerSize(bannerUnit));
                } else {
                    WindowManager.LayoutParams attributes = fullscreenActivity.getWindow().getAttributes();
                    // Clears exactly the two flags set on entry.
                    attributes.flags = (attributes.flags & ~WindowManager.LayoutParams.FLAG_FULLSCREEN) & ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    fullscreenActivity.getWindow().setAttributes(attributes);
                    fullscreenActivity.getWindow().getDecorView().setSystemUiVisibility(fullscreenActivity.savedUiVisibility);
                    fullscreenActivity.getWindow().setNavigationBarColor(fullscreenActivity.savedNavigationColor);
                    fullscreenActivity.setRequestedOrientation(fullscreenActivity.savedOrientation);
                    // Only this branch calls restoreSystemUi, after the saved values have been put
                    // back.
                    fullscreenActivity.restoreSystemUi();
                }
                // The flag and the temporary hide-ad preference follow the new state in both
                // directions, after the window work.
                fullscreenActivity.isFullscreen = fullscreen;
                PreferenceStore.setTemporaryHideAd(fullscreenActivity, fullscreen);
                return;
            }
            default: {
                // Same enter and leave steps as type 11, but with no banner and no restoreSystemUi
                // call.
                ModuleWebViewActivity moduleWebViewActivity = (ModuleWebViewActivity) target;
                if (fullscreen) {
                    moduleWebViewActivity.savedUiVisibility = moduleWebViewActivity.getWindow().getDecorView().getSystemUiVisibility();
                    moduleWebViewActivity.savedNavigationColor = moduleWebViewActivity.getWindow().getNavigationBarColor();
                    moduleWebViewActivity.savedOrientation = moduleWebViewActivity.getRequestedOrientation();
                    WindowManager.LayoutParams attributes = moduleWebViewActivity.getWindow().getAttributes();
                    attributes.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | attributes.flags | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    moduleWebViewActivity.getWindow().setAttributes(attributes);
                    moduleWebViewActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
                    moduleWebViewActivity.getWindow().setNavigationBarColor(Color.BLACK);
                    moduleWebViewActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                } else {
                    WindowManager.LayoutParams attributes = moduleWebViewActivity.getWindow().getAttributes();
                    attributes.flags = (attributes.flags & ~WindowManager.LayoutParams.FLAG_FULLSCREEN) & ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    moduleWebViewActivity.getWindow().setAttributes(attributes);
                    moduleWebViewActivity.getWindow().getDecorView().setSystemUiVisibility(moduleWebViewActivity.savedUiVisibility);
                    moduleWebViewActivity.getWindow().setNavigationBarColor(moduleWebViewActivity.savedNavigationColor);
                    moduleWebViewActivity.setRequestedOrientation(moduleWebViewActivity.savedOrientation);
                }
                moduleWebViewActivity.isFullscreen = fullscreen;
                PreferenceStore.setTemporaryHideAd(moduleWebViewActivity, fullscreen);
                return;
            }
        }
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 14: {
                ExpandableFragment expandableFragment = (ExpandableFragment) target;
                List<StateEntry> list = (List) value;
                if (list != null && !list.isEmpty()) {
                    StateEntry stateEntry = list.get(0);
                    boolean isOnline = stateEntry.connectivity.isOnline();
                    // is_has_failed reads as false when the preference has never been set.
                    boolean hasFailed = stateEntry.prefs.getBoolean("is_has_failed", false);
                    if (!isOnline) {
                        expandableFragment.showOffline();
                        return;
                    }
                    expandableFragment.showOnline();
                    if (hasFailed) {
                        // The delayed task runs on the main thread 500 ms later; toMillis(500) on
                        // MILLISECONDS is simply 500.
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedUiTask(expandableFragment, 21), TimeUnit.MILLISECONDS.toMillis(500));
                        return;
                    }
                    return;
                }
                return;
            }
            case 16: {
                ModuleListFragment moduleListFragment = (ModuleListFragment) target;
                Resource resource = (Resource) value;
                // Example: a non-null resource reaches relay.liveData only once the fragment's
                // relay has been set; before that the update is dropped.
                if (resource == null) {
                    return;
                }
                ModuleRelay relay = moduleListFragment.relay;
                if (relay != null) {
                    relay.liveData.setValue(resource);
                    return;
                }
                return;
            }
            case 17: {
                // Cases 17, 19 and 20 share one pattern: offline shows the fragment's error view,
                // online hides it, and a missing view is skipped.
                PlayerFragment playerFragment = (PlayerFragment) target;
                List<StateEntry> list = (List) value;
                if (list != null && !list.isEmpty()) {
                    if (!list.get(0).connectivity.isOnline()) {
                        View errorView = playerFragment.errorView;
                        if (errorView != null) {
                            // The error view is shown while offline and gone while online.
                            errorView.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    }
                    View errorView = playerFragment.errorView;
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            }
            case 18: {
                VideoSettingsFragment videoSettingsFragment = (VideoSettingsFragment) target;
                Resource resource = (Resource) value;
                if (resource == null) {
                    return;
                }
                SettingsRelay relay = videoSettingsFragment.relay;
                if (relay != null) {
                    relay.liveData.setValue(resource);
                    return;
                }
                return;
            }
            case 19: {
                DetailFragment detailFragment = (DetailFragment) target;
                List<StateEntry> list = (List) value;
                if (list != null && !list.isEmpty()) {
                    if (!list.get(0).connectivity.isOnline()) {
                        View errorView = detailFragment.errorView;
                        if (errorView != null) {
                            errorView.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    }
                    View errorView = detailFragment.errorView;
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            }
            case 20: {
                SearchFragment searchFragment = (SearchFragment) target;
                List<StateEntry> list = (List) value;
                if (list != null && !list.isEmpty()) {
                    if (!list.get(0).connectivity.isOnline()) {
                        View errorView = searchFragment.errorView;
                        if (errorView != null) {
                            errorView.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    }
                    View errorView = searchFragment.errorView;
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            }
            case 21: {
                ContentFragment contentFragment = (ContentFragment) target;
                Resource resource = (Resource) value;
                if (resource == null) {
                    return;
                }
                ContentRelay relay = contentFragment.relay;
                if (relay != null) {
                    relay.liveData.setValue(resource);
                    return;
                }
                return;
            }
            case 22: {
                AdHostFragment adHostFragment = (AdHostFragment) target;
                Resource resource = (Resource) value;
                if (resource == null) {
                    return;
                }
                HostSubject subject = adHostFragment.subject;
                if (subject != null) {
                    subject.liveData.setValue(resource);
                    return;
                }
                return;
            }
            case 23: {
                AdPlaceholderFragment adPlaceholderFragment = (AdPlaceholderFragment) target;
                List<StateEntry> list = (List) value;
                if (list != null && !list.isEmpty()) {
                    // Every non-empty update calls one of the two callbacks, picked by the first
                    // entry's online state, even if that state is the same as before.
                    if (!list.get(0).connectivity.isOnline()) {
                        adPlaceholderFragment.onConnectionLost();
                        return;
                    } else {
                        adPlaceholderFragment.onConnectionRestored();
                        return;
                    }
                } else {
                    return;
                }
            }
            case 24: {
                AdSettingsFragment adSettingsFragment = (AdSettingsFragment) target;
                List<StateEntry> list = (List) value;
                if (list != null && !list.isEmpty()) {
                    StateEntry stateEntry = list.get(0);
                    boolean isOnline = stateEntry.connectivity.isOnline();
                    boolean hasFailed = stateEntry.prefs.getBoolean("is_has_failed", false);
                    if (!isOnline) {
                        SwipeRefreshLayout swipeRefreshLayout = adSettingsFragment.refreshLayout;
                        // While offline, the action is posted after 150 ms, but only when the
                        // layout exists and is not refreshing.
                        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                            // Offline, the delayed task is posted after 150 ms, but only when the
                            // layout exists and is not already refreshing.
                            swipeRefreshLayout.postOnAnimationDelayed(new DelayedUiTask(adSettingsFragment, 27), 150);
                            return;
                        }
                        return;
                    }
                    // Online, a refresh is posted after 250 ms whenever the layout exists, with no
                    // isRefreshing check.
                    SwipeRefreshLayout swipeRefreshLayout = adSettingsFragment.refreshLayout;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.postOnAnimationDelayed(new RefreshTask(adSettingsFragment, 27), 250);
                    }
                    // With an empty view present, a recorded failure puts it into the error state,
                    // showing loading and retry while hiding content and the empty message;
                    // without a failure only the error is hidden.
                    RecyclerEmptyErrorView recyclerEmptyErrorView = adSettingsFragment.emptyView;
                    if (recyclerEmptyErrorView != null) {
                        if (hasFailed) {
                            recyclerEmptyErrorView.isErrorShown = true;
                            recyclerEmptyErrorView.showLoading();
                            recyclerEmptyErrorView.hideContent();
                            recyclerEmptyErrorView.showRetry();
                            recyclerEmptyErrorView.hideEmpty();
                            View errorView = adSettingsFragment.errorView;
                            if (errorView != null) {
                                TextView textView = (TextView) errorView.findViewById(R.id.error_msg);
                                // The message checks connectivity again through NetworkUtils
                                // rather than the StateEntry, so its text follows the context's
                                // current network state.
                                if (!NetworkUtils.isOnline(adSettingsFragment.requireContext())) {
                                    textView.setText(adSettingsFragment.getString(R.string.error_msg_not_network_connection));
                                    return;
                                } else {
                                    textView.setText(adSettingsFragment.getString(R.string.error));
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            recyclerEmptyErrorView.hideError();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            case 25: {
                AdDetailFragment adDetailFragment = (AdDetailFragment) target;
                Resource resource = (Resource) value;
                if (resource == null) {
                    return;
                }
                DetailSubject subject = adDetailFragment.subject;
                if (subject != null) {
                    subject.liveData.setValue(resource);
                    return;
                }
                return;
            }
            case 26: {
                NativeAdFragment nativeAdFragment = (NativeAdFragment) target;
                List<StateEntry> list = (List) value;
                if (list != null && !list.isEmpty()) {
                    StateEntry stateEntry = list.get(0);
                    boolean isOnline = stateEntry.connectivity.isOnline();
                    boolean hasFailed = stateEntry.prefs.getBoolean("is_has_failed", false);
                    if (!isOnline) {
                        nativeAdFragment.showOffline();
                        return;
                    }
                    nativeAdFragment.showOnline();
                    // Without a failure, only retry when the list is present and still empty
                    if (!hasFailed) {
                        NativeAdRelay relay = nativeAdFragment.relay;
                        if (relay == null || relay.size() != 0) {
                            return;
                        }
                    }
                    // Example: online with no failure and a relay of size 0 posts the retry after
                    // 500 ms; a relay of size 3, or a null relay, posts nothing; a failure posts
                    // it regardless of the relay.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(nativeAdFragment, 5), TimeUnit.MILLISECONDS.toMillis(500));
                    return;
                }
                return;
            }
            case 27: {
                NativeAdHostFragment nativeAdHostFragment = (NativeAdHostFragment) target;
                Resource resource = (Resource) value;
                if (resource == null) {
                    return;
                }
                NativeAdRelay relay = nativeAdHostFragment.relay;
                if (relay != null) {
                    relay.liveData.setValue(resource);
                    return;
                }
                return;
            }
            default: {
                GalleryFragment galleryFragment = (GalleryFragment) target;
                Resource resource = (Resource) value;
                if (resource == null) {
                    return;
                }
                GalleryRelay relay = galleryFragment.relay;
                if (relay != null) {
                    // The relay is updated before the visibility check, so it receives every
                    // non-null resource.
                    relay.liveData.setValue(resource);
                }
                // A non-empty resource hides the view; an empty one leaves its visibility as it
                // was.
                if (!resource.isEmpty()) {
                    View view = galleryFragment.view;
                    if (view != null) {
                        // INVISIBLE, not GONE, so the view keeps its layout space.
                        view.setVisibility(View.INVISIBLE);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onVideoCompleted() {
        // requireContext throws when the fragment is not attached, so isAdded and mDetached are
        // checked first; when either check fails, the completion grants nothing.
        RewardedAdFragment rewardedAdFragment = (RewardedAdFragment) this.target;
        if (rewardedAdFragment.isAdded() && !rewardedAdFragment.mDetached) {
            PreferenceStore.setHasPremium(rewardedAdFragment.requireContext(), true);
        }
    }

    // Lets apply() pass on checked exceptions that its interface does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at run time, so the original throwable is
        // thrown unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
