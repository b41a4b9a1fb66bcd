/*
 * Immutable value that records one scroll contribution: vertical and horizontal pixel amounts plus
 * the uptime in milliseconds at which it happened.
 */
package app.input;

/**
 * Scroll contribution.
 */
public final class RotaryScrollEvent {
    public final float verticalScrollPixels;
    
    public final float horizontalScrollPixels;
    
    public final long uptimeMillis;

    public RotaryScrollEvent(float verticalScrollPixels, float horizontalScrollPixels, long uptimeMillis) {
        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof RotaryScrollEvent)) {
            return false;
        }
        RotaryScrollEvent rhs = (RotaryScrollEvent) other;
        // Compares all three fields exactly; null and objects of other types give false.
        if (rhs.verticalScrollPixels == this.verticalScrollPixels && rhs.horizontalScrollPixels == this.horizontalScrollPixels && rhs.uptimeMillis == this.uptimeMillis) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.verticalScrollPixels);
        // Combines the fields in the order vertical, horizontal, uptime as ((h(v) * 31) + h(h)) *
        // 31 + h(t).
        return Long.hashCode(this.uptimeMillis) + ((Float.hashCode(this.horizontalScrollPixels) + (result * 31)) * 31);
    }

    @Override
    public final String toString() {
        float f = this.verticalScrollPixels;
        float f2 = this.horizontalScrollPixels;
        long j = this.uptimeMillis;
        // Produces e.g.
        // RotaryScrollEvent(verticalScrollPixels=1.5,horizontalScrollPixels=0.0,uptimeMillis=100).
        StringBuilder sb = new StringBuilder("RotaryScrollEvent(verticalScrollPixels=");
        sb.append(f);
        sb.append(",horizontalScrollPixels=");
        sb.append(f2);
        sb.append(",uptimeMillis=");
        sb.append(j);
        sb.append(")");
        return sb.toString();
    }
}
