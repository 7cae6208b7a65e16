// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central here):
// the members this app calls. This chart draws no description; the app only clears it.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
