// Stand-in for the Facebook ad settings: addTestDevice(id) names a
// test device.
package com.facebook.ads;

public class AdSettings {
    // The stand-in ads serve every device alike, so the id changes nothing.
    public static void addTestDevice(String deviceId) {
    }
}
