package tasks;

import android.content.ClipData;
import android.view.ContentInfo;

/** A view of received content: its clip, flags and source. */
public interface ReportSenderB {
    ClipData getClip2();

    int getFlags2();

    int getSource2();

    ContentInfo getContentInfo();
}
