/*
 * Hands out loggers, choosing an Android-backed one or a silent one from a global switch and the
 * requested type.
 */
package galaxy.photoeditor.VignetteEffect;

/**
 * Logger factory.
 */
public class LoggerFactory {

    //==================== Public Fields ====================//

    public static boolean enabled = true;


    //==================== Factory methods ====================//

    public static Logger createLogger(String tag) {
        return createLogger(tag, LoggerType.ConsoleLoggerType);
    }
    public static Logger createLogger(String tag, LoggerType type) {
        // The switch is read only when a logger is created, so turning it off later leaves loggers
        // already handed out still writing.
        if (enabled && type == LoggerType.ConsoleLoggerType)
            return new AndroidLogger(tag);
        else
            return new NullLogger(tag);
    }
}
