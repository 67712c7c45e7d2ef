// Stand-in for AndEngine's AccelerationData: one accelerometer reading, in m/s^2.
package org.andengine.input.sensor.acceleration;

public class AccelerationData {

	private final float mX;

	public AccelerationData(float[] pValues) {
		// Only x is kept; AndEngine also keeps y and z.
		mX = pValues[0];
	}

	public float getX() {
		return mX;
	}
}
