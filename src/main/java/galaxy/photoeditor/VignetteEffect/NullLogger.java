/*
 * Logger whose methods all do nothing, returned by the factory when logging is off.
 */
package galaxy.photoeditor.VignetteEffect;

/**
 * Null logger. Does nothing.
 */
class NullLogger extends AbstractLogger {

    //==================== Constructors ====================//

    public NullLogger(String tag) {
        super(tag);
    }


    //==================== Logger methods ====================//

    public void info(String message) {
    }
    /**
     * Arguments are never formatted here, so a malformed format string causes no error while
     * logging is off.
     */
    public void verbose(String message, Object... args) {
    }
    public void debug(String message, Object... args) {
    }
    public void formatInfo(String message, Object... args) {
    }
}
