/*
 * Exposes received content's ClipData, its flag and source integers, and the platform ContentInfo
 * object.
 */
package tasks;

import android.content.ClipData;
import android.view.ContentInfo;

/** A view of received content: its clip, flags and source. */
public interface ReceivedContent {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getContentInfo();
}
