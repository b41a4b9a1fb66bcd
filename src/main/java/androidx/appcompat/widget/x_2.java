package androidx.appcompat.widget;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Two shrunk classes under one name: the views of language_rv_view, a row of the first-run language
 * list (a root, b background, c hint animation, d flag, e name, f tick), and the exception that
 * AppInitializer throws when a start-up component fails.
 */
public final class x_2 extends RuntimeException {
    public final LinearLayout a;
    public final LinearLayout b;
    public final LottieAnimationView c;
    public final ImageView d;
    public final TextView e;
    public final ImageView f;

    public x_2(LinearLayout root, LinearLayout background, LottieAnimationView animation, ImageView languageImage, TextView languageName, ImageView languageSelection) {
        this.a = root;
        this.b = background;
        this.c = animation;
        this.d = languageImage;
        this.e = languageName;
        this.f = languageSelection;
    }

    public x_2(Throwable cause) {
        super(cause);
        this.a = null;
        this.b = null;
        this.c = null;
        this.d = null;
        this.e = null;
        this.f = null;
    }
}
