// Stand-in for the discrete seek bar library's numeric transformer (shipped as
// org.adw.library.widgets.discreteseekbar.f): turns a bar position into the value shown.
package org.adw.library.widgets.discreteseekbar;

public abstract class f {
    public abstract int a(int value);
}
