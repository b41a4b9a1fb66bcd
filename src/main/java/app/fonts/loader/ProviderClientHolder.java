/*
 * Acquires an unstable ContentProviderClient for the given font URI at construction and keeps it
 * with a fixed version of 1.
 */
package app.fonts.loader;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;

public final class ProviderClientHolder
{
    public final ContentProviderClient client;
    public final int version;

    public ProviderClientHolder(Context context, Uri fontUri)
    {
        this.version = 1;
        this.client = context.getContentResolver().acquireUnstableContentProviderClient(fontUri);
    }
}
