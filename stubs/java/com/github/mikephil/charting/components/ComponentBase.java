// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.components;

/**
 * A part of a chart that can be switched on and off (axes, description).
 */
public abstract class ComponentBase {

	private boolean mEnabled = true;

	public void setEnabled(boolean enabled) {
		mEnabled = enabled;
	}

	public boolean isEnabled() {
		return mEnabled;
	}
}
