// Stand-in for MPAndroidChart's percent value formatter (not served). The stand-in charts draw no
// values, so it is only handed to the data.
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}
