package r6;

import androidx.core.content.ContextCompat;

/** AndroidX's ContextCompat; I(context, permission) checks a permission. */
public final class v_2 extends ContextCompat {
    public static int I(android.content.Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}
