// Stand-in for MPAndroidChart's chart description (not served); the stand-in chart draws none, so it is a no-op.
package com.github.mikephil.charting.components;

public class Description {
    public void setEnabled(boolean enabled) {
    }
}
