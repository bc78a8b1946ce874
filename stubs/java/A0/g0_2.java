// Stand-in for Media3's Player interface (shrunk): c0 isCommandAvailable, I0/B get/set track selection parameters.
package A0;

public interface g0_2 {
    boolean c0(int command);

    u0_2 I0();

    void B(u0_2 parameters);
}
