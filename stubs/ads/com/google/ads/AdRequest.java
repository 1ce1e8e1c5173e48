// Stand-in for the legacy AdMob SDK (com.google.ads), which no registry serves: an ad request
// that only keeps the test devices it is given. Nothing is ever requested.
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {

	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	private final Set<String> testDevices = new HashSet<String>();

	public AdRequest addTestDevice(String testDevice) {
		testDevices.add(testDevice);
		return this;
	}
}
