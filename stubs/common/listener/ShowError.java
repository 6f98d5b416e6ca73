// Stand-in for the in-house ad library's native-ad show error (common.listener).
package common.listener;

public enum ShowError {
    NO_AD
}
