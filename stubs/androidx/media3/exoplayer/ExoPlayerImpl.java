// Stand-in for media3's ExoPlayer: keeps the tracks, parameters and position it is given; decodes nothing.
// On prepare it reads its media url off the main thread as an HLS master playlist and reports its track groups.
package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;

import com.google.common.collect.ImmutableList;

public class ExoPlayerImpl implements ExoPlayer {
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(?:\"([^\"]*)\"|([^,]*))");
    public final Set<Integer> commands = new HashSet<>(Set.of(COMMAND_SET_TRACK_SELECTION_PARAMETERS));
    /**
     * A plain Runnable called on each setTracks; media3 reports track changes to
     * Player.Listener.onTracksChanged.
     */
    public Runnable tracksListener;
    public long position;
    public int prepareCount;
    private String mediaUrl;
    private Tracks tracks = new Tracks(ImmutableList.of());
    private TrackSelectionParameters parameters = new TrackSelectionParameters();

    @Override
    public boolean isCommandAvailable(int command) {
        return commands.contains(command);
    }

    @Override
    public TrackSelectionParameters getTrackSelectionParameters() {
        return parameters;
    }

    @Override
    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public Tracks getCurrentTracks() {
        return tracks;
    }

    public void setTracks(Tracks tracks) {
        this.tracks = tracks;
        if (tracksListener != null) {
            tracksListener.run();
        }
    }

    /**
     * Only stores the position; media3 seeks the loaded media.
     */
    public void seekTo(long positionMs) {
        position = positionMs;
    }

    /**
     * Takes a bare url; media3's setMediaItem takes a MediaItem.
     */
    public void setMediaItem(String url) {
        mediaUrl = url;
    }

    /**
     * Only reads the url as an HLS master playlist on a new thread; media3 loads the media and
     * reports failures through onPlayerError.
     */
    public void prepare() {
        prepareCount++;
        String url = mediaUrl;
        if (url != null) {
            new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8))) {
                    Tracks found = parse(in);
                    if (found != null) {
                        new Handler(Looper.getMainLooper()).post(() -> setTracks(found));
                    }
                } catch (IOException e) {
                    // A media that fails to load has no tracks.
                }
            }).start();
        }
    }

    /** The variants as one video group and each subtitle rendition as a text group; null when not a playlist. */
    private static Tracks parse(BufferedReader in) throws IOException {
        if (!"#EXTM3U".equals(in.readLine())) {
            return null;
        }
        List<Format> variants = new ArrayList<>();
        List<Tracks.Group> groups = new ArrayList<>();
        // Only STREAM-INF variants and SUBTITLES renditions are read, and uri lines are skipped,
        // unlike media3's HLS parser.
        for (String line; (line = in.readLine()) != null; ) {
            Map<String, String> attributes = new HashMap<>();
            Matcher m = ATTRIBUTE.matcher(line);
            while (m.find()) {
                attributes.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
            }
            Format format = new Format();
            if (line.startsWith("#EXT-X-STREAM-INF:")) {
                String resolution = attributes.get("RESOLUTION");
                if (resolution != null) {
                    format.width = Integer.parseInt(resolution.substring(0, resolution.indexOf('x')));
                    format.height = Integer.parseInt(resolution.substring(resolution.indexOf('x') + 1));
                }
                format.bitrate = Integer.parseInt(attributes.getOrDefault("BANDWIDTH", "-1"));
                format.codecs = attributes.get("CODECS");
                variants.add(format);
            } else if (line.startsWith("#EXT-X-MEDIA:") && "SUBTITLES".equals(attributes.get("TYPE"))) {
                format.language = attributes.get("LANGUAGE");
                format.label = attributes.get("NAME");
                groups.add(new Tracks.Group(new TrackGroup(3, format)));
            }
        }
        if (!variants.isEmpty()) {
            groups.add(0, new Tracks.Group(new TrackGroup(2, variants.toArray(new Format[0]))));
        }
        return new Tracks(ImmutableList.copyOf(groups));
    }
}
