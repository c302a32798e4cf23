package com.jalsaria.netherportals;

/**
 * Named logger: log writes to standard output, debug writes to standard error with String.format
 * arguments.
 */
public class BioLogger {
    private final String name;

    public BioLogger(String name) {
        this.name = name;
    }

    public void log(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public void debug(String format, Object... args) {
        System.err.println("[" + name + "/DEBUG] " + String.format(format, args));
    }
}
