/*
 * Base for the loggers in this package, storing the tag that each subclass passes to its output
 * calls.
 */
package galaxy.photoeditor.VignetteEffect;

/**
 * Abstract logger.
 * @see Logger
 */
abstract class AbstractLogger implements Logger {

    //==================== Fields ====================//

    String tag;


    //==================== Constructors ====================//

    public AbstractLogger(String tag) {
        this.tag = tag;
    }
}
