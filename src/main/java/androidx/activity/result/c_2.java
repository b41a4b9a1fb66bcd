package androidx.activity.result;

/** ActivityResultCallback whose method is named a. */
public interface c_2 extends ActivityResultCallback<Object> {
    void a(Object result);

    @Override
    default void onActivityResult(Object result) {
        a(result);
    }
}
