// Stand-in for media3's TrackGroup: a track type and its formats.
package m1;

public final class r0_2 {
    public final int c;
    public final w_2[] formats;

    public r0_2(int type, w_2... formats) {
        this.c = type;
        this.formats = formats;
    }
}
