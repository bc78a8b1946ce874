/*
 * A base for pager screens that hold what a card download needs: the pager, the card list, the
 * target path, name and file, and the running download's Disposable.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

/** A card pager screen whose current card can be downloaded. */
public abstract class CardViewFragment extends BaseFragment {
    /** The views the download reads. */
    public static final class Binding {
        public ViewPager viewPager;
    }

    public Binding binding;
    public ArrayList cards;
    public File downloadedFile;
    public String downloadPath;
    public String downloadName;
    public Disposable downloadDisposable;
}
