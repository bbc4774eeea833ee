/*
 * ViewPager transformer. The current page and pages to its left are drawn normally. The page
 * entering from the right fades in, is shifted back against the slide so it appears to stay in
 * place, and grows from 75% scale. Pages further than one width away are fully transparent.
 */
package com.evvonex.printer.transformer;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleFadePageTransformer
implements ViewPager.PageTransformer
{
    private static float MIN_SCALE = 0.75F;

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void transformPage(View view, float position)
    {
        int pageWidth = view.getWidth();
        // Positions from -1 to 0 cover the current page and the page leaving on the left, and both
        // are reset to normal.
        if (position < -1.0F)
            view.setAlpha(0.0F);
        else if (position <= 0.0F)
        {
            view.setAlpha(1.0F);
            view.setTranslationX(0.0F);
            view.setScaleX(1.0F);
            view.setScaleY(1.0F);
        }
        else if (position <= 1.0F)
        {
            // Example: at position 0.5, alpha is 0.5, the shift is half the page width to the
            // left, and the scale is 0.75 + 0.25 × 0.5 = 0.875.
            view.setAlpha(1.0F - position);
            view.setTranslationX(-position * pageWidth);
            float scaleFactor = MIN_SCALE + (1.0F - MIN_SCALE) * (1.0F - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
        else
        {
            view.setAlpha(0.0F);
        }
    }
}
