// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.components;

/**
 * The chart's description label; the callers only switch it off, so it holds no text.
 */
public class Description extends ComponentBase {
}
