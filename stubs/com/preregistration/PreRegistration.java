// Stand-in for the PreRegistration library, which no registry serves here: keeps the version and
// debug flag that the app sets.
package com.preregistration;

public class PreRegistration {
    private static PreRegistration instance;
    private String version;
    private boolean debug;

    public static PreRegistration getInstance() {
        if (instance == null)
            instance = new PreRegistration();
        return instance;
    }

    public PreRegistration setVersion(String version) {
        this.version = version;
        return this;
    }

    public PreRegistration setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }
}
