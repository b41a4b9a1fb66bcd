package group;

import helpers.CheckedStateListener;

/** The listener that a group of checkable chips puts on each of its chips: group is that group. */
public final class GroupCheckListener implements CheckedStateListener {
    public final Object group;

    public GroupCheckListener(Object group) {
        this.group = group;
    }
}
