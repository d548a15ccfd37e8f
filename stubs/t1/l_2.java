// Stand-in for media3's ExoPlayer interface.
package t1;

public interface l_2 extends m1.l0_2 {
}
