package app.base;

/** The app's AppCompat activity, which its activities and dialogs name. */
public abstract class AppCompatActivityBase extends i.i_2 {
}
