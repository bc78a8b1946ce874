package app.base;

/** The app's AppCompat activity, which its activities and dialogs name. */
public abstract class AppCompatActivityBase extends androidx.appcompat.app.AppCompatActivity {
}
