/*
 * Holds one language row's views as final references, each stored once by the constructor exactly
 * as passed, null included. The row has a background, a Lottie animation, a flag image, a name and
 * a selection mark. The two ImageView parameters share a type, so their order alone tells the
 * image from the selection mark.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/** The views of language_rv_view, a row of the first-run language list. */
public final class LanguageRowBinding {
    public final LinearLayout root;
    public final LinearLayout background;
    public final LottieAnimationView animation;
    public final ImageView languageImage;
    public final TextView languageName;
    public final ImageView languageSelection;

    public LanguageRowBinding(LinearLayout root, LinearLayout background, LottieAnimationView animation, ImageView languageImage, TextView languageName, ImageView languageSelection) {
        this.root = root;
        this.background = background;
        this.animation = animation;
        this.languageImage = languageImage;
        this.languageName = languageName;
        this.languageSelection = languageSelection;
    }
}
