package archive.zip.reader.io.stream;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * 一个 zip 条目的解压数据流
 */
public class ZipEntryStream extends FilterInputStream {

    public ZipEntryStream(InputStream in) {
        super(in);
    }
}
