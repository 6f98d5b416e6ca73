// Stand-in for the in-house ad library's dialog list under its shared.util name: the same list as
// adlib.util.DialogRegistry.dialogs.
package shared.util;

import adlib.util.DialogRegistry;

public final class DialogUtils extends DialogRegistry {
}
