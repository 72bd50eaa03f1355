// Stand-in for MPAndroidChart's easing choices (not served); the stand-in charts do not animate.
package com.github.mikephil.charting.animation;

public final class Easing {
    private Easing() {
    }

    public enum EasingOption {
        EaseInOutQuad
    }
}
