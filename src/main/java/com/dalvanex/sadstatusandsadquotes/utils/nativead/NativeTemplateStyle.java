/*
 * An immutable style value built through its nested Builder: the builder collects settings and
 * build() copies them into a new instance. A colour left unset stays null, and TemplateView then
 * keeps the layout's own background.
 */
package com.dalvanex.sadstatusandsadquotes.utils.nativead;

import android.graphics.drawable.ColorDrawable;

/**
 * The look a TemplateView applies to its native ad: for now only the main background colour.
 */
public class NativeTemplateStyle {

    private final ColorDrawable mainBackgroundColor;

    private NativeTemplateStyle(ColorDrawable mainBackgroundColor) {
        this.mainBackgroundColor = mainBackgroundColor;
    }

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public static class Builder {

        private ColorDrawable mainBackgroundColor;

        public Builder withMainBackgroundColor(ColorDrawable mainBackgroundColor) {
            this.mainBackgroundColor = mainBackgroundColor;
            return this;
        }

        /**
         * Each call returns a new instance, so one builder can make several styles.
         */
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle(mainBackgroundColor);
        }
    }
}
