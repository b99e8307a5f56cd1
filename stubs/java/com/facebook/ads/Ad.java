// Stand-in for the Facebook ad type that listeners are told about.
package com.facebook.ads;

public interface Ad {
}
