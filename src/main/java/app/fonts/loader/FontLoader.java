/*
 * Fetches a font family from a font provider and turns it into a Typeface, caching each success by
 * authority string in a 16-entry LRU cache. loadFontFamily folds the provider status and the
 * per-font status codes into one FontResult code, where 0 means success. The executor, lock and
 * callbacksByKey fields are shared with other classes; FontResultCallback drains callbacksByKey
 * while holding lock.
 */
package app.fonts.loader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.FontInfo;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader {
   public static final LruCache<Object, Object> typefaceCache = new LruCache<>(16);
   public static final ThreadPoolExecutor executor;
   public static final Object lock = new Object();
   public static final SimpleArrayMap<Object, Object> callbacksByKey = new SimpleArrayMap<>();

    static {
        PriorityThreadFactory threadFactory = new PriorityThreadFactory();
        // No core threads and at most one worker, so loads run one at a time; the idle worker
        // exits after 10 seconds.
        ThreadPoolExecutor threadpoolexecutor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), threadFactory);
        threadpoolexecutor.allowCoreThreadTimeOut(true);
        executor = threadpoolexecutor;
    }

    public static FontResult loadFontFamily(String authority, Context context, FontRequest request, int style)
    {
        Typeface typeface;
        int superMode;
        FontResult val2;
        FontsContractCompat.FontFamilyResult query;

        superMode = 1;
        // The cache key is the authority alone, so a hit skips the provider whatever the request
        // holds.
        typeface = (Typeface) typefaceCache.get(authority);
        if(typeface != null) {
            return new FontResult(typeface);
        }

        try {
            query = FontsContractCompat.fetchFonts(context, null, request);
        } catch(PackageManager.NameNotFoundException e) {
            return new FontResult(-1);
        }

        int infoLength;

        // Provider status 1 becomes -2 and any other non-zero status becomes -3; only status 0
        // goes on to inspect the fonts.
        if(query.getStatusCode() != 0) {
            if(query.getStatusCode() == 1) {
                superMode = -2;
            } else {
                superMode = -3;
            }
        } else {
            FontInfo[] resultFontInfo = query.getFonts();
            // A null or empty font array leaves superMode at 1, so the call returns FontResult(1).
            if(resultFontInfo != null && resultFontInfo.length != 0) {
                int i = 0;
                infoLength = resultFontInfo.length;
                while(true) {
                    if(i >= infoLength) {
                        superMode = 0;
                        break;
                    }

                    // the first font with a non-zero result code decides the status
                    int val1 = resultFontInfo[i].getResultCode();

                    if(val1 != 0) {
                        if(val1 < 0) {
                            superMode = -3;
                        } else {
                            // Positive font codes pass through as the result and negative ones
                            // become -3; for example, codes {0, 2} give 2.
                            superMode = val1;
                        }
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }

        if(superMode != 0) {
            val2 = new FontResult(superMode);
            return val2;
        }

        FontInfo[] resultComposeFontFileList = query.getFonts();
        // Reached only when every font reported 0; a null Typeface yields -3 and nothing is
        // cached.
        Typeface typeface2 = TypefaceCompat.createFromFontInfo(context, null, resultComposeFontFileList, style);
        if(typeface2 != null) {
            typefaceCache.put(authority, typeface2);
            return new FontResult(typeface2);
        }

        return new FontResult(-3);
    }
}
