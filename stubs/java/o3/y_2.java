// Stand-in for Glide's RoundedCorners transformation (shrunk).
package o3;

public final class y_2 {
    public final int radius;

    public y_2(int radius) {
        this.radius = radius;
    }
}
