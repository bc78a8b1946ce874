// Stand-in for Media3's TrackGroup (shrunk); c is the track type.
package A0;

public final class q0_2 {
    public final int c;

    public q0_2(int type) {
        this.c = type;
    }
}
