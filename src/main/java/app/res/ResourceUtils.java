package app.res;

import androidx.core.content.ContextCompat;

/** AndroidX's ContextCompat under the name ActivityCallback uses. */
public final class ResourceUtils extends ContextCompat {
}
