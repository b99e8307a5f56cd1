// Stand-in for the Facebook ad listener (shipped as com.facebook.ads.i).
package com.facebook.ads;

public interface i {
    /**
     * The ad has loaded.
     */
    void a(a_2 ad);

    /**
     * The ad was clicked.
     */
    void b(a_2 ad);

    void a(a_2 ad, h error);
}
