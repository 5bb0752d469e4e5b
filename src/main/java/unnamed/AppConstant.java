package unnamed;

import java.util.ArrayList;

/**
 * App-wide settings: ad unit ids, the album folder under Pictures, the store address.
 */
public class AppConstant {
    public static String admob_BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    public static String admob_Interstial_ID = "ca-app-pub-3940256099942544/1033173712";
    public static String album_name = "Auto Background Changer";
    public static String app_url = "https://play.google.com/store/apps/details?id=";
    public static String shareMessage = "Made with Auto Background Changer.";
    public static String creatorName = "Auto Background Changer";
    public static ArrayList<String> imagePaths = new ArrayList<>();
}
