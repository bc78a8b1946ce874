// Stand-in for Media3's TrackSelectionView: w "disabled" and x "default" rows above one checkable row per track (tagged with its TrackTag).
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import app.model.GroupKey;
import app.model.TrackOverride;
import app.observers.ViewActionListener;
import app.tracks.TrackTag;

import java.util.ArrayList;
import java.util.HashMap;

public class TrackSelectionView extends LinearLayout {
    public final CheckedTextView w;
    public final CheckedTextView x;
    public final HashMap<GroupKey, TrackOverride> A = new HashMap<>();
    /** The track groups shown. */
    public final ArrayList<Object> z = new ArrayList<>();
    /** B allows adaptive selections, C several groups at once, F the "disabled" state. */
    public boolean B;
    public boolean C;
    public boolean F;

    public TrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        w = row(context);
        x = row(context);
        a();
    }

    private CheckedTextView row(Context context) {
        CheckedTextView v = new CheckedTextView(context);
        v.setOnClickListener(new ViewActionListener(3, this));
        addView(v);
        return v;
    }

    /** Brings the check marks in line with F and the overrides. */
    public final void a() {
        w.setChecked(F);
        x.setChecked(!F && A.isEmpty());
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.getTag() instanceof TrackTag) {
                TrackTag tag = (TrackTag) v.getTag();
                TrackOverride o = A.get(tag.group.key);
                ((CheckedTextView) v).setChecked(o != null && o.indices.contains(tag.index));
            }
        }
    }
}
