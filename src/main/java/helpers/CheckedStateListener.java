package helpers;

/** What a chip tells of its checked state changing: its group's listener. */
public interface CheckedStateListener {
}
