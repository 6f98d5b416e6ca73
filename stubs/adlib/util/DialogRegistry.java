// Stand-in for the in-house ad library's list of its open "loading ad" dialogs (adlib.util; the same
// list is shared.util.DialogUtils.dialogs).
package adlib.util;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

public class DialogRegistry {
    public static List<AlertDialog> dialogs;
}
