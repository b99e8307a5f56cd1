package galaxy.photoeditor.VignetteEffect;

/**
 * Logger type chooser.
 */
public enum LoggerType {
    /**
     * The only type; LoggerFactory gives AndroidLogger for it while enabled is true.
     */
    ConsoleLoggerType
}
