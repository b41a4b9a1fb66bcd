package callback;

import androidx.core.util.Consumer;

/** A Consumer of whatever a task gives, as the font loader hands results on. */
public interface ResultConsumer extends Consumer<Object> {
}
