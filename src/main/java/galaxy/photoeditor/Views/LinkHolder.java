/*
 * Static fields shared across screens. Each value lives until a screen overwrites it or the
 * process ends.
 */
package galaxy.photoeditor.Views;

import android.graphics.Bitmap;

import galaxy.photoeditor.models.ColorItem;
import galaxy.photoeditor.remote.RemoteRequest;

import java.util.ArrayList;

/**
 * Values the screens hand to one another: the catalog's links (kept until the catalog answers),
 * the share text and name, the picture picked for the editor, the saved picture and its path for
 * the share screen, and the app folder's name.
 */
public class LinkHolder {
    public static String acLink = "https://play.google.com/store/search?q=photo%20editor&c=apps";
    /**
     * Built once when the class loads, from whatever RemoteRequest.getBaseUrl returns at that
     * moment.
     */
    public static String privacyLink = RemoteRequest.getBaseUrl() + "privacy_policy.html";
    public static String appLink = "https://play.google.com/store/apps/details?id=galaxy.photoeditor";
    public static String developerName = "Photo Editor";
    /**
     * Starts null until some screen assigns it.
     */
    public static String appCode;
    public static String folderName = "Photo Editor";

    /**
     * These static bitmaps stay in memory until they are reassigned.
     */
    public static Bitmap loadedBitmap;
    public static Bitmap shareBitmap;
    public static Bitmap textBitmap;
    public static String imagePath;

    /**
     * Each list is created once and shared, so every screen reads and adds to the same instance.
     */
    public static ArrayList<ColorItem> colorList = new ArrayList<ColorItem>();
    public static ArrayList<String> imageUris = new ArrayList<String>();
}
