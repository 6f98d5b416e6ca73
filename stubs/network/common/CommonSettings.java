// Stand-in for the in-house ad library's common network switch (network.common).
package network.common;

public final class CommonSettings {
    private static CommonSettings instance;

    public boolean enabled;

    private CommonSettings() {
    }

    public static synchronized CommonSettings getInstance() {
        if (instance == null) {
            instance = new CommonSettings();
        }
        return instance;
    }
}
