package app.text;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import com.airbnb.lottie.utils.MiscUtils;

public final class CompatPaint extends Paint {

    /**
     * Set once at construction. 0 selects the special handling in setAlpha and setTextLocales.
     */
    public final int alphaMode;

    public CompatPaint() {
        super();
        this.alphaMode = 0;
    }

    public CompatPaint(int flags, int alphaMode) {
        super(flags);
        this.alphaMode = alphaMode;
    }

    public CompatPaint(PorterDuff.Mode mode) {
        super(ANTI_ALIAS_FLAG);
        this.alphaMode = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * In mode 0 below API 30, alpha is written into the top byte of the color and the low 24 bits
     * are kept. For example, color 0xFF3366CC with MiscUtils.clamp returning 0x80 gives 0x803366CC. Other
     * modes pass a through unchanged.
     */
    @Override
    public void setAlpha(int a) {
        switch (alphaMode) {
            case 0:
                if (Build.VERSION.SDK_INT < 30) {
                    int rgb = getColor();
                    int alpha = MiscUtils.clamp(a, 0, 255);
                    setColor((alpha << 24) | (rgb & 0x00ffffff));
                } else {
                    super.setAlpha(MiscUtils.clamp(a, 0, 255));
                }
                break;
            default:
                super.setAlpha(a);
                break;
        }
    }

    @Override
    public void setTextLocales(LocaleList locales) {
        switch (alphaMode) {
            case 0:
                // Locale changes are ignored in this mode.
                break;
            default:
                super.setTextLocales(locales);
                break;
        }
    }

    private final void applyTextLocales(LocaleList localeList) {

    }
}
