package app.paint;

import android.text.TextPaint;

/** The paint that composed text is drawn with. */
public class AppTextPaint extends TextPaint {
    public AppTextPaint(int flags) {
        super(flags);
    }
}
