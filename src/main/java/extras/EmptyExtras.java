/*
 * One shared instance stands for creation extras that hold no values.
 */
package extras;

/** CreationExtras.Empty: no extras. */
public final class EmptyExtras extends ViewModelExtras {
    public static final EmptyExtras INSTANCE = new EmptyExtras();
}
