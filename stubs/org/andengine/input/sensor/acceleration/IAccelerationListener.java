// Stand-in for AndEngine's IAccelerationListener: gets each accelerometer reading.
package org.andengine.input.sensor.acceleration;

public interface IAccelerationListener {

	void onAccelerationAccuracyChanged(AccelerationData pAccelerationData);

	void onAccelerationChanged(AccelerationData pAccelerationData);
}
