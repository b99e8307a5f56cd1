// Stand-in for the discrete seek bar library's change listener (shipped as
// org.adw.library.widgets.discreteseekbar.g).
package org.adw.library.widgets.discreteseekbar;

public interface g {
    /**
     * The position changed.
     */
    void a(DiscreteSeekBar seekBar, int value, boolean fromUser);

    /**
     * The user started dragging.
     */
    void a(DiscreteSeekBar seekBar);

    /**
     * The user stopped dragging.
     */
    void b(DiscreteSeekBar seekBar);
}
