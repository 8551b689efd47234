/*
 * Runs the module's init in two steps: setModule copies the generated module name into the shared
 * static module field, then the Commons VFS logger is held to WARNING so that its lower-level
 * messages are dropped.
 */
package ballerina.ftp._2;

import io.ballerina.runtime.internal.scheduling.Strand;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The module's init function and the two steps that it runs.
 */
public class init {

    /** The module that the native code works for, set by setModule. */
    public static String module;

    /**
     * Kept in a static field because java.util.logging holds loggers only weakly, and a collected
     * logger would lose the level set on it.
     */
    private static final Logger VFS_LOGGER = Logger.getLogger("org.apache.commons.vfs2");

    public static void init(Strand strand) {
        setModule(strand);
        initializeLoggingConfigurations(strand);
    }

    public static void setModule(Strand strand) {
        module = $_init.$moduleName;
    }

    /**
     * Keeps the file system library to its warnings, so that each connection does not log.
     */
    public static void initializeLoggingConfigurations(Strand strand) {
        VFS_LOGGER.setLevel(Level.WARNING);
    }
}
