// Test-only placeholder: Robolectric 4.18.1's ShadowWallpaperManager names this class from a later
// SDK in its method signatures, and the SDK 35 jar lacks it, so WallpaperManager fails to load without it.
package android.app.wallpaper;

/**
 * Has no members: the shadow's signatures only need the type to exist.
 */
public final class WallpaperDescription {
}
