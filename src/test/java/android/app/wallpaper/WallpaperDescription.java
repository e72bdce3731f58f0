/*
 * Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in a signature; the SDK 35 jar lacks it,
 * so WallpaperManager cannot load without it. Nothing uses it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {}
