package androidx.activity.result;

/** The launcher of a permission request; a(permission) launches it. */
public final class d_2 extends e_2 {
    public d_2(ActivityResultLauncher<?> launcher) {
        super(launcher);
    }
}
