// Stand-in for TedPermission's builder under another shrunk name; the work is in V6.a_2.
package j7;

public class a_2 extends V6.a_2 {
}
