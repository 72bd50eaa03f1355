// Stand-in for MPAndroidChart's legend (not served); the stand-in chart draws none, so it is a no-op.
package com.github.mikephil.charting.components;

public class Legend {
    public void setEnabled(boolean enabled) {
    }
}
