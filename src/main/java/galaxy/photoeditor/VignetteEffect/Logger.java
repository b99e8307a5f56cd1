/*
 * Logging contract with one plain info method and three methods that take a format string and its
 * arguments.
 */
package galaxy.photoeditor.VignetteEffect;

/**
 * Provides logging functionality.
 */
public interface Logger {

    //==================== Methods ====================//

    public void info(String message);
    public void verbose(String message, Object... args);
    public void debug(String message, Object... args);
    public void formatInfo(String message, Object... args);
}
