package archive.zip.reader.entry;

import java.util.zip.ZipEntry;

/**
 * ZipArchive 中的一个条目
 */
public class ZipEntry2 {

    public final ZipEntry entry;

    public ZipEntry2(ZipEntry entry) {
        this.entry = entry;
    }

    public String getName() {
        return entry.getName();
    }

    /**
     * 解压后的大小，未知时为 -1
     */
    public long getSize() {
        return entry.getSize();
    }
}
