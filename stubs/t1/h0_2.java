// Stand-in for media3's ExoPlayer: keeps the tracks, parameters and position it is given; decodes nothing.
package t1;

import java.util.HashSet;
import java.util.Set;

import m1.t0_2;
import m1.u0_2;

public class h0_2 implements l_2 {
    public final Set<Integer> commands = new HashSet<>(Set.of(29));
    public Runnable tracksListener;
    public long position;
    public int prepareCount;
    private u0_2 tracks = new u0_2(new com.google.common.collect.h0_2<>());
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

    public void prepare() {
        prepareCount++;
    }
}
