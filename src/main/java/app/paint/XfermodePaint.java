package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import app.graphics.AlphaHelper;

public final class XfermodePaint extends Paint {
    public XfermodePaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    // Anti-aliased variant; the int argument is not used.
    public XfermodePaint(PorterDuff.Mode mode, int ignored) {
        // The flag 1 is Paint.ANTI_ALIAS_FLAG.
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * Locale changes are dropped; this call never reaches Paint.
     */
    @Override // android.graphics.Paint
    public final void setTextLocales(LocaleList localeList) {
    }

    @Override // android.graphics.Paint
    public final void setAlpha(int i2) {
        // Below API 30 the alpha goes into the color instead. 16777215 is 0xFFFFFF, so the current
        // RGB stays and only the top byte changes: alpha 0x80 on 0xFF112233 gives 0x80112233.
        if (Build.VERSION.SDK_INT < 30) {
            // Older platforms: write the alpha into the top byte of the color
            super.setColor((AlphaHelper.clamp(i2) << 24) | (super.getColor() & 16777215));
        } else {
            super.setAlpha(AlphaHelper.clamp(i2));
        }
    }
}
