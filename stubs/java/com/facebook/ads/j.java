// Stand-in for the Facebook ad settings (shipped as com.facebook.ads.j): a(id) names a test device.
package com.facebook.ads;

public class j {
    // The stand-in ads serve every device alike, so the id changes nothing.
    public static void a(String deviceId) {
    }
}
