// Stand-in for androidx.activity.result.PickVisualMediaRequest (a = media type).
package f;

public final class k {
    public Object a = g.c_2.a;
}
