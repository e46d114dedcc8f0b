// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which the registry does not serve.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis. Its labels are drawn along the bottom of the chart, turned by the rotation
 * angle.
 */
public class XAxis extends AxisBase {

	public enum XAxisPosition {
		TOP, BOTTOM
	}

	private XAxisPosition mPosition = XAxisPosition.TOP;
	private float mLabelRotationAngle;

	public void setPosition(XAxisPosition position) {
		mPosition = position;
	}

	public XAxisPosition getPosition() {
		return mPosition;
	}

	public void setLabelRotationAngle(float angle) {
		mLabelRotationAngle = angle;
	}

	public float getLabelRotationAngle() {
		return mLabelRotationAngle;
	}
}
