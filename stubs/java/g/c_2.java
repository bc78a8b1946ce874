// Stand-in for ActivityResultContracts.PickVisualMedia.ImageOnly.
package g;

public final class c_2 {
    public static final c_2 a = new c_2();
    public final String b = "image/*";
}
