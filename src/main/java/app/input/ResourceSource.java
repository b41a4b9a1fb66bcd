package app.input;

import android.content.ClipDescription;
import android.net.Uri;

/** The content that a keyboard commits: its URI, description and link (core's InputContentInfoCompat). */
public interface ResourceSource {
    Uri getUri();

    ClipDescription getClipDescription();

    Uri getImageUri();

    Object getDefault();
}
