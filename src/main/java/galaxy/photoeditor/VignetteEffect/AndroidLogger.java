/*
 * Sends log lines to Android's Log under the stored tag, with one log level per method.
 */
package galaxy.photoeditor.VignetteEffect;

import android.util.Log;

/**
 * Console logger with Android.
 */
class AndroidLogger extends AbstractLogger {

    //==================== Constructors ====================//

    public AndroidLogger(String tag) {
        super(tag);
    }


    //==================== Logger methods ====================//

    public void info(String message){
        // The message goes out as given, so a percent sign in it is printed literally rather than
        // read as a format.
        Log.i(tag, message);
    }
    /**
     * The other three methods run String.format first, so verbose("%d px", 12) logs "12 px", and
     * an unmatched specifier throws before anything is logged.
     */
    public void verbose(String message, Object... args) {
        Log.v(tag, String.format(message, args));
    }
    public void debug(String message, Object... args) {
        Log.d(tag, String.format(message, args));
    }
    public void formatInfo(String message, Object... args) {
        Log.i(tag, String.format(message, args));
    }
}
