/*
 * Receives a FontResult through accept, which always hands it to dispatchResult, and routes it
 * according to kind. On the fan-out path, the callback list for the key is taken out of
 * FontLoader.callbacksByKey while FontLoader.lock is held. Each consumer is then called outside
 * the lock, and because the list is removed first, each queued list is delivered at most once.
 */
package app.fonts.loader;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Consumer;

import java.util.ArrayList;

/**
 * Kind 0 forwards one result to a single receiver. Any other kind fans it out to every callback
 * queued under the String key held in target.
 */
public final class FontResultCallback implements Consumer<Object>
{
    public final int kind;
    public final Object target;

    public FontResultCallback(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object result)
    {
        switch(this.kind) {
            case 0:
                FontResult result3 = (FontResult) result;
                dispatchResult(result3);
                return;
            default:
                FontResult result2 = (FontResult) result;
                dispatchResult(result2);
                return;
        }
    }

    public final void dispatchResult(FontResult result3)
    {
        int kind = this.kind;
        Object callbackKey = this.target;
        switch(kind) {
            case 0:
                // A null result is replaced by code -3, so the receiver never gets null.
                if(result3 == null) {
                    result3 = new FontResult(-3);
                }
                Consumer<Object> receiver = (Consumer<Object>) callbackKey;
                receiver.accept(result3);
                return;
            default:
                ArrayList arrayList;
                synchronized(FontLoader.lock) {
                    SimpleArrayMap<Object, Object> key = FontLoader.callbacksByKey;
                    arrayList = (ArrayList) key.get((String) this.target);
                    // When no callbacks are queued under the key, nothing is delivered.
                    if(arrayList == null) {
                        return;
                    }
                    key.remove((String) this.target);
                }
                for(int i = 0; i < arrayList.size(); i++) {
                    ((Consumer<Object>) arrayList.get(i)).accept(result3);
                }
                return;
        }
    }
}
