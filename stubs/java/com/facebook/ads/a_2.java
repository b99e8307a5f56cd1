// Stand-in for the Facebook ad type (shipped as com.facebook.ads.a_2) that listeners are told about.
package com.facebook.ads;

public interface a_2 {
}
