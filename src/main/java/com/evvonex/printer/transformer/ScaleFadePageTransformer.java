package com.evvonex.printer.transformer;

import android.annotation.TargetApi;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleFadePageTransformer
implements ViewPager.PageTransformer
{
    private static float MIN_SCALE = 0.75F;

    @Override
    @TargetApi(11)
    public void transformPage(View paramView, float paramFloat)
    {
        int i = paramView.getWidth();
        if (paramFloat < -1.0F)
            paramView.setAlpha(0.0F);
        else if (paramFloat <= 0.0F)
        {
            paramView.setAlpha(1.0F);
            paramView.setTranslationX(0.0F);
            paramView.setScaleX(1.0F);
            paramView.setScaleY(1.0F);
        }
        else if (paramFloat <= 1.0F)
        {
            paramView.setAlpha(1.0F - paramFloat);
            paramView.setTranslationX(-paramFloat * i);
            float f = MIN_SCALE + (1.0F - MIN_SCALE) * (1.0F - Math.abs(paramFloat));
            paramView.setScaleX(f);
            paramView.setScaleY(f);
        }
        else
        {
            paramView.setAlpha(0.0F);
        }
    }
}
