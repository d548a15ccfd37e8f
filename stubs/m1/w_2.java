// Stand-in for media3's Format: the fields a track name is built from; -1 or null when unset.
package m1;

public final class w_2 {
    public String b;
    public String c;
    public int e;
    public int h = -1;
    public String i;
    public String l;
    public int q = -1;
    public int r = -1;
    public int y = -1;
    public int z = -1;
}
