// Stand-in for media3's ExoPlayer: keeps the tracks, parameters and position it is given; decodes nothing.
// On prepare it reads its media url off the main thread as an HLS master playlist and reports its track groups.
package t1;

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

import com.google.common.collect.ImmutableList;

import m1.r0_2;
import m1.t0_2;
import m1.u0_2;
import m1.w_2;

public class h0_2 implements l_2 {
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(?:\"([^\"]*)\"|([^,]*))");
    public final Set<Integer> commands = new HashSet<>(Set.of(29));
    public Runnable tracksListener;
    public long position;
    public int prepareCount;
    private String mediaUrl;
    private u0_2 tracks = new u0_2(ImmutableList.of());
    private t0_2 parameters = new t0_2();

    @Override
    public boolean H(int command) {
        return commands.contains(command);
    }

    @Override
    public t0_2 R() {
        return parameters;
    }

    @Override
    public void T(t0_2 parameters) {
        this.parameters = parameters;
    }

    public u0_2 C() {
        return tracks;
    }

    public void setTracks(u0_2 tracks) {
        this.tracks = tracks;
        if (tracksListener != null) {
            tracksListener.run();
        }
    }

    public void seekTo(long positionMs) {
        position = positionMs;
    }

    public void setMediaItem(String url) {
        mediaUrl = url;
    }

    public void prepare() {
        prepareCount++;
        String url = mediaUrl;
        if (url != null) {
            new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8))) {
                    u0_2 found = parse(in);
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
    private static u0_2 parse(BufferedReader in) throws IOException {
        if (!"#EXTM3U".equals(in.readLine())) {
            return null;
        }
        List<w_2> variants = new ArrayList<>();
        List<u0_2.a_2> groups = new ArrayList<>();
        for (String line; (line = in.readLine()) != null; ) {
            Map<String, String> attributes = new HashMap<>();
            Matcher m = ATTRIBUTE.matcher(line);
            while (m.find()) {
                attributes.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
            }
            w_2 format = new w_2();
            if (line.startsWith("#EXT-X-STREAM-INF:")) {
                String resolution = attributes.get("RESOLUTION");
                if (resolution != null) {
                    format.q = Integer.parseInt(resolution.substring(0, resolution.indexOf('x')));
                    format.r = Integer.parseInt(resolution.substring(resolution.indexOf('x') + 1));
                }
                format.h = Integer.parseInt(attributes.getOrDefault("BANDWIDTH", "-1"));
                format.i = attributes.get("CODECS");
                variants.add(format);
            } else if (line.startsWith("#EXT-X-MEDIA:") && "SUBTITLES".equals(attributes.get("TYPE"))) {
                format.c = attributes.get("LANGUAGE");
                format.b = attributes.get("NAME");
                groups.add(new u0_2.a_2(new r0_2(3, format)));
            }
        }
        if (!variants.isEmpty()) {
            groups.add(0, new u0_2.a_2(new r0_2(2, variants.toArray(new w_2[0]))));
        }
        return new u0_2(ImmutableList.copyOf(groups));
    }
}
