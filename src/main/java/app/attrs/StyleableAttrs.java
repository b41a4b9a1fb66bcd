/*
 * Holds one public static array of twelve attribute ids.
 */
package app.attrs;

public abstract class StyleableAttrs {
	public static final int[] attrIds = {
		16842948, 16842987, 16842993, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903684, 2130904050, 2130904108, 2130904119
	};
}
