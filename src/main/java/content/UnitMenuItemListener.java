package content;

import androidx.core.content.ContextCompat;

/** AndroidX's ContextCompat under the name CircularProgressView uses. */
public final class UnitMenuItemListener extends ContextCompat {
}
