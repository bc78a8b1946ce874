// Stand-in for androidx.activity.result.PickVisualMediaRequest (a = media type).
package androidx.activity.result;

public final class PickVisualMediaRequest {
    public Object a = g.c_2.a;
}
