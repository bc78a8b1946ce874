// Stand-in for Media3's PlaybackParameters (shrunk); a is the speed.
package A0;

public final class a0_2 {
    public final float a;

    public a0_2(float speed) {
        this.a = speed;
    }
}
