// Stand-in for Media3's PlayerControlView track selection adapter (shrunk): f is its track kind (0 for audio), e and g its control view.
package P1;

public final class f_2 {
    public final n_2 e;
    public final n_2 g;
    public final int f;

    public f_2(n_2 view, int kind) {
        this.e = view;
        this.g = view;
        this.f = kind;
    }
}
