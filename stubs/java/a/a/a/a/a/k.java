// Stand-in for the zoomable image view library's display type (shipped as a.a.a.a.a.k), given to
// the vignette view: FIT_IF_BIGGER shrinks a picture larger than the view to fit and leaves a
// smaller one at its own size.
package a.a.a.a.a;

public enum k {
    FIT_IF_BIGGER
}
