// Stand-in for the legacy AdMob SDK (com.google.ads), which no registry serves: an ad request
// that takes the test devices and does nothing with them. Nothing is ever requested.
package com.google.ads;

public class AdRequest {

	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	/**
	 * The device is dropped in this stub, unlike the SDK, which records test devices.
	 */
	public AdRequest addTestDevice(String testDevice) {
		return this;
	}
}
