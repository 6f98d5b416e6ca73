package app.scan;

import app.search.sort.LargestFiles;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

public final class LargeFileConsumer implements Consumer {

    public final FileScanner owner;

    public LargeFileConsumer(FileScanner owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        try {
            FileScanner scanner = owner;
            Path p = (Path) o;

            LargestFiles largestFiles = scanner.largestFiles;
            // Only regular files strictly larger than minSize are inserted; equal sizes are skipped.
            if (Files.isRegularFile(p) && Files.size(p) > largestFiles.minSize) {
                // Size is read again here, so a file that changed since the check stores the later
                // value.
                largestFiles.insert(p.toString(), null, Files.size(p));
            }

        } catch (Throwable thrown) {
            // IO errors and bad casts leave accept as is, unwrapped.
            throw throwUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions such as IOException from Files.size without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
