/*
 * Robolectric tests for the large-file scan. Each test gets a fresh external storage directory,
 * granted storage permissions, and files of exact lengths made with RandomAccessFile.setLength. UI
 * tests start ScanLargeFileActivity, wait for its FileScanAdapter to fill, and read the five kind
 * headers and their file lists through ParentWrapper and HeaderModel; rows are expanded and tapped
 * to select files for deletion through the clean button and dialog. Other tests drive SetWalker
 * directly under runBlocking with each WalkerType, or feed ScanLargeFileActivity.populateResults a
 * built list to check grouping by extension.
 */
package com.melbeto.phonecleaner;

import static com.melbeto.phonecleaner.Ui.layout;
import static com.melbeto.phonecleaner.Ui.waitFor;
import static com.melbeto.phonecleaner.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.header.HeaderModel;
import app.repository.ScanFileRepository;
import app.scan.SetWalker;
import app.scan.WalkerType;
import app.scan.filelist.FileScanAdapter;
import app.search.model.SavedFile;

import com.bignerdranch.expandablerecyclerview.Model.ParentWrapper;
import com.melbeto.phonecleaner.ui.ScanLargeFileActivity;
import com.melbeto.phonecleaner.viewmodels.ScanLargeFileViewModel;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J16 and J17: the large-file scan, and deleting selected files. */
@RunWith(RobolectricTestRunner.class)
public class LargeFilesTest {
    /**
     * 1024 * 1024 = 1,048,576 bytes; UI tests size files in these units so their ranking by size
     * is plain.
     */
    private static final long MB = 1024 * 1024;
    /**
     * Root for every path given to make(), and the directory the scan walks.
     */
    private File storage;

    @Before
    public void grantStorage() {
        // the scanning animation runs until a scan succeeds: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the shared storage is also the user's external dir, which the all-files-access check reads
        storage = ShadowEnvironment.addExternalDir("emulated" + System.nanoTime());
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
    }

    @Test
    public void scanListsLargestFilesGroupedByKind() throws Exception {
        // Sizes 3, 2, 1, 4, 5 and 1 MB, one or more per kind, including an upper-case video
        // suffix.
        make("Movies/trip.mp4", 3 * MB);
        make("Music/song.mp3", 2 * MB);
        make("DCIM/photo.jpg", MB);
        make("Download/app.apk", 4 * MB);
        make("Download/backup.zip", 5 * MB);
        make("DCIM/CLIP.MP4", MB);

        ScanLargeFileActivity activity = scan();
        List<Object> rows = adapter(activity).getVisibleItems();
        // Headers come in this fixed kind order, not ordered by file size.
        assertEquals(Arrays.asList("Videos", "Audio", "Images", "APK files", "Other files"), headerNames(rows));
        assertEquals(Collections.singletonList("trip.mp4"), children(rows, 0));
        assertEquals(Collections.singletonList("song.mp3"), children(rows, 1));
        assertEquals(Collections.singletonList("photo.jpg"), children(rows, 2));
        assertEquals(Collections.singletonList("app.apk"), children(rows, 3));
        // suffixes are matched case-sensitively; the largest comes last
        assertEquals(Arrays.asList("CLIP.MP4", "backup.zip"), children(rows, 4));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_container_list).getVisibility());

        // a tap on a header shows its files below it
        RecyclerView list = activity.findViewById(R.id.rv_file);
        layout(list);
        // Child 0 is the Videos header; expanding it adds trip.mp4, so 5 headers + 1 file = 6
        // items, with the file at position 1.
        list.getChildAt(0).performClick();
        layout(list);
        assertEquals(6, list.getAdapter().getItemCount());
        TextView name = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name_file);
        assertEquals("trip.mp4", name.getText().toString());
    }

    @Test
    public void deletesTheSelectedFiles() throws Exception {
        File video = make("Movies/trip.mp4", 3 * MB);
        File song = make("Music/song.mp3", 2 * MB);
        File photo = make("DCIM/photo.jpg", MB);

        ScanLargeFileActivity activity = scan();
        RecyclerView list = activity.findViewById(R.id.rv_file);
        // Rows are matched by full path; selecting files makes the clean button visible.
        tapRow(list, video.getPath());
        tapRow(list, song.getPath());
        View clean = activity.findViewById(R.id.tv_clean_now);
        assertEquals(View.VISIBLE, clean.getVisibility());
        tap(clean);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok_delete));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(video.exists());
        assertFalse(song.exists());
        assertTrue(photo.exists());
        List<Object> rows = adapter(activity).getVisibleItems();
        // All five headers stay after the delete, Videos now with no files.
        assertEquals(5, rows.size());
        assertEquals(Collections.emptyList(), children(rows, 0));
        assertEquals(Collections.singletonList("photo.jpg"), children(rows, 2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.text_delete_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanWithNoFilesTellsSo() throws Exception {
        ScanLargeFileActivity activity = start();
        // The error toast comes only after the scan of the empty storage ends, so the test waits
        // for it.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.text_scan_file_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, adapter(activity).getItemCount());
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.rl_container_list).getVisibility());
    }

    @Test
    public void keepsOnlyTheLargestFiles() throws Exception {
        // Four files of 1000 to 4000 bytes in nested directories.
        make("a/one.bin", 1000);
        make("a/four.bin", 4000);
        make("b/three.bin", 3000);
        make("b/c/two.bin", 2000);
        ScanLargeFileViewModel walker = new ScanLargeFileViewModel(new ScanFileRepository());
        // With 2 as the second argument, the result holds only the two largest files, 3000 then
        // 4000 bytes.
        SetWalker setWalker = new SetWalker(Collections.singleton(storage), 2, walker);
        // Java calls the Kotlin suspend scan by passing runBlocking's continuation itself as the
        // last argument.
        List<SavedFile> found = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> setWalker.scan(RuntimeEnvironment.getApplication(), WalkerType.WalkerApache, continuation));
        assertEquals(2, found.size());
        assertEquals(new File(storage, "b/three.bin").getAbsolutePath(), found.get(0).getPath());
        assertEquals(4000, found.get(1).getSize());
    }

    @Test
    public void streamScanKeepsFilesOnly() throws Exception {
        File one = make("a/one.bin", 1000);
        File two = make("b/two.bin", 2000);
        List<String> found = new ArrayList<>();
        // Two files in separate directories; only the files come back, in the order one then two,
        // with no directory entries.
        for (SavedFile file : scanWith(WalkerType.WalkerFilesOreo, storage)) {
            found.add(file.getPath());
        }
        assertEquals(Arrays.asList(one.getAbsolutePath(), two.getAbsolutePath()), found);
    }

    @Test
    public void documentScanSkipsARootWithNoDocument() throws Exception {
        // a root that is gone, as a removed card's, gives no document to walk
        assertEquals(Collections.emptyList(), scanWith(WalkerType.WalkerContentResolver, new File(storage, "gone")));
    }

    @Test
    public void groupsByExtension() {
        ScanLargeFileActivity activity = start();
        ArrayList<SavedFile> files = new ArrayList<>();
        // Eight files of 1 MB each, two or one per kind; .mov and .mp4 both count as videos.
        for (String name : new String[]{"a.mov", "b.ogg", "c.wav", "d.jpeg", "e.png", "f.pdf", "g.mp4", "h.apk"}) {
            files.add(new SavedFile("/x/" + name, null, MB, false));
        }
        // A file with no path is in none of the groups, because children() would throw on a null
        // path.
        files.add(new SavedFile(null, null, MB, false));
        ScanLargeFileActivity.populateResults(activity, files);
        List<Object> rows = adapter(activity).getVisibleItems();
        assertEquals(Arrays.asList("a.mov", "g.mp4"), children(rows, 0));
        assertEquals(Arrays.asList("b.ogg", "c.wav"), children(rows, 1));
        assertEquals(Arrays.asList("d.jpeg", "e.png"), children(rows, 2));
        assertEquals(Collections.singletonList("h.apk"), children(rows, 3));
        assertEquals(Collections.singletonList("f.pdf"), children(rows, 4));
        // The Audio header's size is its file count, 2, not a byte total.
        assertEquals(2, ((HeaderModel) ((ParentWrapper) rows.get(1)).getParentListItem()).getSize());
    }

    private List<SavedFile> scanWith(WalkerType type, File root) throws Exception {
        // 10 is above the number of files these scans meet, so no file is dropped for size.
        SetWalker setWalker = new SetWalker(Collections.singleton(root), 10,
                new ScanLargeFileViewModel(new ScanFileRepository()));
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> setWalker.scan(RuntimeEnvironment.getApplication(), type, continuation));
    }

    private File make(String path, long size) throws Exception {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // Sets the length without writing data, so large files are made quickly; the parent
            // directories are created first.
            out.setLength(size);
        }
        return file;
    }

    private ScanLargeFileActivity start() {
        ActivityController<ScanLargeFileActivity> controller = Robolectric.buildActivity(ScanLargeFileActivity.class);
        return controller.setup().get();
    }

    private ScanLargeFileActivity scan() throws Exception {
        ScanLargeFileActivity activity = start();
        // The adapter fills only when the scan ends, so this waits for any item.
        waitFor(() -> adapter(activity).getItemCount() > 0);
        return activity;
    }

    private static FileScanAdapter adapter(ScanLargeFileActivity activity) {
        return (FileScanAdapter) ((RecyclerView) activity.findViewById(R.id.rv_file)).getAdapter();
    }

    private static List<String> headerNames(List<Object> rows) {
        // Casts each visible row to a header, which holds only while no header is expanded.
        List<String> names = new ArrayList<>();
        for (Object row : rows) {
            names.add(((HeaderModel) ((ParentWrapper) row).getParentListItem()).getName());
        }
        return names;
    }

    private static List<String> children(List<Object> rows, int header) {
        List<String> names = new ArrayList<>();
        // Reads the header's own file list, not the visible rows, so it works on collapsed headers
        // too.
        for (SavedFile file : ((HeaderModel) ((ParentWrapper) rows.get(header)).getParentListItem()).getListFile()) {
            names.add(new File(file.getPath()).getName());
        }
        return names;
    }

    /** Opens every header, then taps the row of the file. */
    private static void tapRow(RecyclerView list, String path) {
        // Expanding inserts child rows right after the header, so the count grows inside the loop
        // and layout runs on each pass to attach new holders.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            layout(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder instanceof FileScanAdapter.HeaderViewHolder && !((FileScanAdapter.HeaderViewHolder) holder).isExpanded()) {
                holder.itemView.performClick();
            }
        }
        layout(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView pathView = row.findViewById(R.id.tv_path_file);
            // Header rows have no path view, so a null view is skipped; if no row matches, an
            // AssertionError names the path.
            if (pathView != null && path.equals(pathView.getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row for " + path);
    }



}
