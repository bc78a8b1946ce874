// Stand-in for Glide's CenterCrop transformation (shrunk).
package o3;

public final class h_2 {
}
