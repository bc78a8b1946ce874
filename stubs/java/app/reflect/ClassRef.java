// Stand-in for kotlin.reflect.KClass under another name; the work is in j8.d_2.
package app.reflect;

public class ClassRef extends kotlinsupport.ClassRef {
    public ClassRef(Class c) {
        super(c);
    }
}
