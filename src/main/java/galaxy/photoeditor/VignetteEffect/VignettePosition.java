/*
 * Ten places a vignette point can be: None, the centre, four sides and four corners.
 */
package galaxy.photoeditor.VignetteEffect;

/**
 * Vignette point position.
 */
enum VignettePosition {
    None,
    Center,
    Left,
    Top,
    Right,
    Bottom,
    TopLeft,
    TopRight,
    BottomLeft,
    BottomRight
}
