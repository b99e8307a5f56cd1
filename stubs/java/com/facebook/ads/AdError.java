// Stand-in for the Facebook ad error; the stand-in ads never fail.
package com.facebook.ads;

public class AdError {
    AdError() {
    }
}
