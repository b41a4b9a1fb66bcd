/*
 * Serves as a hash-map key for typeface lookups: two keys are equal only when weight, style,
 * variation and tag all match, and hashCode mixes the same four fields so equal keys hash alike.
 */
package app.common;

import java.util.Objects;

/** What a typeface is looked up by: weight, style, synthesis and the family's tag. */
public final class FontCacheKey {
    public final FontWeight weight;
    public final int style;
    public final int variation;
    public final Object tag;

    public FontCacheKey(FontWeight weight, int style, int variation, Object tag) {
        this.weight = weight;
        this.style = style;
        this.variation = variation;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FontCacheKey)) {
            return false;
        }
        FontCacheKey key = (FontCacheKey) other;
        // weight must not be null, since equals is called on it; tag may be null, as
        // Objects.equals handles that.
        return weight.equals(key.weight) && style == key.style && variation == key.variation && Objects.equals(tag, key.tag);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the ints and combines all four fields.
        return Objects.hash(weight, style, variation, tag);
    }
}
