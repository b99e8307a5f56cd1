/*
 * Process-wide static lists, shared by whatever code fills and reads them. An index picks a name,
 * icon and link together, so the three lists of one grid must stay the same length and order.
 */
package galaxy.photoeditor.data;

import java.util.ArrayList;

/**
 * The catalog's app lists for the home grid and the exit grid (index-aligned names, icon URLs
 * and store links), and the device token from push registration.
 */
public class AppLists {
    public static ArrayList<String> moreAppNames = new ArrayList<String>();
    public static ArrayList<String> moreAppIcons = new ArrayList<String>();
    public static ArrayList<String> moreAppLinks = new ArrayList<String>();

    public static ArrayList<String> exitAppNames = new ArrayList<String>();
    public static ArrayList<String> exitAppIcons = new ArrayList<String>();
    public static ArrayList<String> exitAppLinks = new ArrayList<String>();

    public static String deviceToken;
}
