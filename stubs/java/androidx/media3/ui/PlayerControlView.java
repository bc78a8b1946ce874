// Stand-in for Media3's PlayerControlView: settingsWindow is the settings popup, settingsAdapter the settings list whose subTexts hold each row's sub text.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class PlayerControlView extends FrameLayout {
    public final PopupWindow settingsWindow;
    public final SettingsAdapter settingsAdapter = new SettingsAdapter();

    public PlayerControlView(Context context) {
        super(context);
        settingsWindow = new PopupWindow(context);
    }

    public static final class SettingsAdapter {
        public final String[] subTexts = new String[2];
    }

    /** Stand-in for PlayerControlView's SubSettingViewHolder. */
    public static final class SubSettingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final TextView textView;
        public final View checkView;

        public SubSettingViewHolder(View view) {
            super(view);
            textView = view.findViewById(android.R.id.text1);
            checkView = view.findViewById(android.R.id.checkbox);
        }
    }

    /** Stand-in for PlayerControlView's TrackInformation. */
    public static final class TrackInformation {
        public final Group trackGroup;
        public final int trackIndex;
        public final String trackName;

        public TrackInformation(Group group, int trackIndex, String name) {
            this.trackGroup = group;
            this.trackIndex = trackIndex;
            this.trackName = name;
        }

        /** Tracks.Group. */
        public static final class Group {
            public final androidx.media3.common.TrackGroup mediaTrackGroup;

            public Group(androidx.media3.common.TrackGroup trackGroup) {
                this.mediaTrackGroup = trackGroup;
            }
        }
    }

    /** Stand-in for PlayerControlView's track selection adapter (shrunk): f is its track kind (0 for audio), e and g its control view. */
    public static final class TrackSelectionAdapter {
        public final PlayerControlView e;
        public final PlayerControlView g;
        public final int f;

        public TrackSelectionAdapter(PlayerControlView view, int kind) {
            this.e = view;
            this.g = view;
            this.f = kind;
        }
    }
}
