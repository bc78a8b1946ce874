// Stand-in for Media3's PlayerControlView TrackInformation (shrunk): a the group, b the track index, c the track name.
package P1;

public final class l_2 {
    public final Group a;
    public final int b;
    public final String c;

    public l_2(Group group, int trackIndex, String name) {
        this.a = group;
        this.b = trackIndex;
        this.c = name;
    }

    /** Tracks.Group; b is its track group. */
    public static final class Group {
        public final androidx.media3.common.TrackGroup b;

        public Group(androidx.media3.common.TrackGroup trackGroup) {
            this.b = trackGroup;
        }
    }
}
