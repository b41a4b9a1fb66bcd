/*
 * Holds two public static int arrays; the final fields fix the array references, not their
 * elements.
 */
package app.attrs;

/**
 * Styleable attribute id arrays.
 */
public abstract class ThemeAttrs {
    public static final int[] primaryIds = {2130903673, 2130904138};
    
    public static final int[] secondaryIds = {16842931, 2130903685, 2130903686, 2130903687, 2130903736, 2130903746, 2130903747};
}
