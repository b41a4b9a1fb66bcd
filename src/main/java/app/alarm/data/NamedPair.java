/*
 * Serializable pair of strings with a mutable selected flag that every new instance starts as
 * false.
 */
package app.alarm.data;

import java.io.Serializable;

public final class NamedPair implements Serializable {
    public final String first;
    public final String second;
    public boolean selected;

    public NamedPair(String first, String second) {
        this.first = first;
        this.second = second;
        selected = false;
    }
}
