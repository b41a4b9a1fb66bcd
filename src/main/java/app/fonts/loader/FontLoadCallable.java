/*
 * Wraps one font-family load so it can be handed to an executor: call() always delegates to
 * loadFont(), which passes the stored authority, context, request and retry count to
 * FontLoader.loadFontFamily. The kind field changes only error handling. With kind 0, an exception
 * thrown by the load escapes to the caller. With any other kind, a thrown Throwable becomes a
 * FontResult with code -3.
 */
package app.fonts.loader;

import android.content.Context;

import androidx.core.provider.FontRequest;

import java.util.concurrent.Callable;

public final class FontLoadCallable implements Callable
{
    public final int kind;
    public final String authority;
    public final Context context;
    public final FontRequest request;
    /**
     * Passed unchanged as the fourth argument of FontLoader.loadFontFamily, which that method
     * names style.
     */
    public final int retryCount;

    public FontLoadCallable(String str, Context appContext, FontRequest request, int retries, int kind)
    {
        this.kind = kind;
        this.authority = str;
        this.context = appContext;
        this.request = request;
        this.retryCount = retries;
    }

    @Override // java.util.concurrent.Callable
    public final Object call()
    {
        switch(this.kind) {
            case 0:
                return loadFont();
            default:
                return loadFont();
        }
    }

    public final FontResult loadFont()
    {
        int kind = this.kind;
        FontResult result = null;
        Context appContext = this.context;
        String str = this.authority;
        int retries = this.retryCount;
        FontRequest request = this.request;
        switch(kind) {
            case 0:
                result = FontLoader.loadFontFamily(str, appContext, request, retries);
                break;
            default:
                try {
                    return FontLoader.loadFontFamily(str, appContext, request, retries);
                } catch(Throwable th) {
                    return new FontResult(-3);
                }

        }

        return result;
    }
}
