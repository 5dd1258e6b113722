/*
 * Describes one document in a tree: the wrapped DocumentFile, its path and display name, access
 * and selection flags, and child nodes in a HashMap keyed by string.
 */
package app.resource.copy;

import androidx.documentfile.provider.DocumentFile;

import java.util.HashMap;

// 以树结构表示文档目录
public class DocumentNode {
    public DocumentFile document; // 文档
    public String path;
    public String displayName;
    public boolean readable;
    public boolean writable;
    public boolean selected;
    public HashMap<String,DocumentNode> children = new HashMap<>();

    public DocumentNode(boolean readable,boolean writable,
                        DocumentFile document,String path,
                        String displayName) {
        this.readable = readable;
        this.writable = writable;
        this.document = document;
        this.path = path;
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        // Yields "null" rather than throwing when displayName is null.
        return "" + displayName;
    }
}
