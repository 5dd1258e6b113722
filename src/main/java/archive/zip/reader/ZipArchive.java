package archive.zip.reader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import archive.zip.reader.entry.ZipEntry2;
import archive.zip.reader.io.stream.ZipEntryStream;

/**
 * Zip 读取：capk / xapk / 资源包的条目列表与条目数据流，基于 java.util.zip.ZipFile。
 */
public class ZipArchive {

    public final File file;
    public ZipFile zipFile;

    /**
     * 文件在第一次读取时打开
     */
    public ZipArchive(File file) {
        this.file = file;
    }

    public ZipArchive(String path) {
        this(new File(path));
    }

    private ZipFile open() throws IOException {
        if (zipFile == null) {
            zipFile = new ZipFile(file);
        }
        return zipFile;
    }

    /**
     * 按文件中的顺序列出全部条目
     */
    public List<ZipEntry2> getEntries() throws IOException {
        List<ZipEntry2> entries = new ArrayList<>();
        Enumeration<? extends ZipEntry> e = open().entries();
        while (e.hasMoreElements()) {
            entries.add(new ZipEntry2(e.nextElement()));
        }
        return entries;
    }

    /**
     * 条目的解压数据流，用完由调用方关闭
     */
    public ZipEntryStream getInputStream(ZipEntry2 entry) throws IOException {
        return new ZipEntryStream(open().getInputStream(entry.entry));
    }
}
