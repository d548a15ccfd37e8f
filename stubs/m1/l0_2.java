// Stand-in for media3's Player interface: commands and track selection parameters.
package m1;

public interface l0_2 {
    boolean H(int command);

    t0_2 R();

    void T(t0_2 parameters);
}
