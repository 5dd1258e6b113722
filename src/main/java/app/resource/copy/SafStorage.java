/*
 * Converts between file-system paths under the primary external storage root and Storage Access
 * Framework URIs for the Android/data and Android/obb trees, and opens files there for writing. A
 * singleton caches the tree DocumentFile for each root. findOrCreateDirectory and scanTree fill a
 * caller-owned map from absolute path to DocumentNode. createEntryForFile and openFileForWrite
 * then use that map to create missing parents and open output streams. Obb writes go through
 * document URIs and the ContentResolver, while all other writes use plain FileOutputStream.
 */
package app.resource.copy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import com.garnorio.capk.CApkApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

/**
 * Saf相关工具类
 */
public class SafStorage {

    public static final String ANDROID_DATA_PATH = "Android/data";


    public static volatile SafStorage instance;



    public static final String MARKER = "goto";

    /**
     * Ends with "/", so removing it from an absolute path leaves a path relative to the storage
     * root, as pathToTreeUri does.
     */
    public static String EXTERNAL_ROOT_PATH =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

    public static final String AUTHORITY = "com.android.externalstorage.documents";

    /**
     * appendPath percent-encodes ':' and '/', so the string forms of these URIs hold encoded
     * segments; this is why the converters below call URLDecoder.
     */
    public static final Uri ROOT_TREE_URI = new Uri.Builder()
            .scheme("content")
            .authority(AUTHORITY)
            .appendPath("tree")
            .appendPath("primary:")
            .build();
    public static final String ROOT_TREE_URI_STRING = ROOT_TREE_URI.toString();

    public static final Uri ANDROID_DATA_TREE_URI = new Uri.Builder()
            .scheme("content")
            .authority(AUTHORITY)
            .appendPath("tree")
            .appendPath("primary:Android/data")
            .build();

    public static final String ANDROID_DATA_TREE_URI_STRING = ANDROID_DATA_TREE_URI.toString();

    public static final Uri ANDROID_OBB_TREE_URI = new Uri.Builder()
            .scheme("content")
            .authority(AUTHORITY)
            .appendPath("tree")
            .appendPath("primary:Android/obb")
            .build();

    public static final String ANDROID_OBB_TREE_URI_STRING = ANDROID_OBB_TREE_URI.toString();

    /**
     * The code treats this as the prefix of every child document URI in the data tree: cutting its
     * length leaves the encoded path from the storage root, such as "Android%2Fdata%2Fpkg".
     */
    public static final Uri ANDROID_DATA_DOCUMENT_URI = new Uri.Builder()
            .scheme("content")
            .authority(AUTHORITY)
            .appendPath("tree")
            .appendPath("primary:Android/data")
            .appendPath("document")
            .appendPath("primary:")
            .build();
    public static final String ANDROID_DATA_DOCUMENT_URI_STRING =
            ANDROID_DATA_DOCUMENT_URI.toString();

    public static final Uri ANDROID_OBB_DOCUMENT_URI = new Uri.Builder()
            .scheme("content")
            .authority(AUTHORITY)
            .appendPath("tree")
            .appendPath("primary:Android/obb")
            .appendPath("document")
            .appendPath("primary:")
            .build();
    public static final String ANDROID_OBB_DOCUMENT_URI_STRING =
            ANDROID_OBB_DOCUMENT_URI.toString();

    /**
     * The absolute path of Android/data, built by joining the root (with its trailing slash) and
     * the relative path.
     */
    public static final String ANDROID_DATA_FULL_PATH =
            String.format("%s%s", EXTERNAL_ROOT_PATH, ANDROID_DATA_PATH);

    /**
     * 目录描述符的缓存
     */
    public HashMap<String,DocumentFile> documentCache = new HashMap<>();


    /**
     * 获取当前的实例对象
     * @return
     */
    public static final SafStorage getInstance() {
        // Double-checked locking on the volatile field creates at most one instance.
        if (instance == null){
            synchronized (SafStorage.class) {
                if (instance == null) {
                    instance = new SafStorage();
                }
            }
        }
        return instance;
    }


    /**
     * 获取URI目录缓存对象
     * @return
     */
    public DocumentFile getCachedDocument(String path) {
        return documentCache.get(path);
    }

    /**
     * 缓存URI目录对象
     * @param document
     */
    public void cacheDocument(String path,DocumentFile document) {
        documentCache.put(path, document);
    }

    /**
     * 获得数据目录
     * @return
     */
    public DocumentFile getAndroidDataDirectory() {
        // fromTreeUri is called once per root; the DocumentFile is then reused from the cache.
        DocumentFile dataDir = SafStorage.getInstance().getCachedDocument(ANDROID_DATA_TREE_URI_STRING);
        if (dataDir == null) {
            dataDir = DocumentFile.fromTreeUri(CApkApplication.getInstance(), ANDROID_DATA_TREE_URI);
            cacheDocument(ANDROID_DATA_TREE_URI_STRING, dataDir);
        }
        return dataDir;
    }

    /**
     * 获得Obb 目录
     * @return
     */
    public DocumentFile getAndroidObbDirectory() {
        DocumentFile dataDir = SafStorage.getInstance().getCachedDocument(ANDROID_OBB_TREE_URI_STRING);
        if (dataDir == null) {
            dataDir = DocumentFile.fromTreeUri(CApkApplication.getInstance(), ANDROID_OBB_TREE_URI);
            cacheDocument(ANDROID_OBB_TREE_URI_STRING, dataDir);
        }
        return dataDir;
    }

    /**
     * 将描述符转换为路径
     * @param uri -
     * @return 路径
     */
    public static String documentUriToPath(Uri uri) {
        // Only the data document prefix is replaced: prefix + "Android%2Fdata%2Fpkg" becomes root
        // + "Android/data/pkg" after decoding.
        String encodedPath = uri.toString().replace(ANDROID_DATA_DOCUMENT_URI_STRING, EXTERNAL_ROOT_PATH);
        return URLDecoder.decode(encodedPath);
    }

    /**
     * 将描述符转换为路径
     * @param file
     * @return
     */
    public static String documentToPath(DocumentFile file, boolean isObb) {
        String documentUri = file.getUri().toString();
        // The data and obb prefixes differ in length, so isObb must match the tree the document
        // came from or the relative path is cut in the wrong place.
        String decodedUri = URLDecoder.decode(documentUri.substring(isObb ? ANDROID_OBB_DOCUMENT_URI_STRING.length() : ANDROID_DATA_DOCUMENT_URI_STRING.length()));
        File externalDir = Environment.getExternalStorageDirectory();
        File path = new File(externalDir, decodedUri);
        return path.getAbsolutePath();
    }


    /**
     * 启动文件或者文件夹选择器
     * @param activity
     * @param action
     */
    public static void startTreePicker(Activity activity, int action, Uri initialUri) {
        // Asks for read, write, persistable and prefix grants on the tree the user picks.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        // EXTRA_INITIAL_URI only exists from API 26; on older versions the picker opens at its
        // default place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri);
        }
        activity.startActivityForResult(intent, action);
    }

    /**
     * 启动android/data的授权页面
     * @param activity
     * @param action
     */
    public static void startAndroidDataPicker(Activity activity, int action) {
        startTreePicker(activity, action, ANDROID_DATA_TREE_URI);
    }

    /**
     * 路径转换为树URI
     * @param fullPath
     * @return
     */
    public static Uri pathToTreeUri(String fullPath) {
        // For example, root + "Android/data" becomes the segment "primary:Android/data", which
        // matches ANDROID_DATA_TREE_URI.
        String relativePath = fullPath.replace(EXTERNAL_ROOT_PATH, "");
        if (relativePath.startsWith("/")) {
            relativePath = relativePath.substring(1);
        }
        return new Uri.Builder()
                .scheme("content")
                .authority(AUTHORITY)
                .appendPath("tree")
                .appendPath(String.format("primary:%s", URLDecoder.decode(relativePath)))
                .build();
    }


    /**
     * 文件转换为树URI
     * @param file
     * @return
     */
    public static Uri fileToUri(File file) {
        return pathToTreeUri(file.getAbsolutePath());
    }

    /**
     * 根据目录名称查找或者创建目录
     * @param nodeMap
     * @param isObb 是否为Obb 目录
     * @param fileName 目录名称
     */
    public static DocumentFile getDocumentFile(HashMap<String, DocumentNode> nodeMap, boolean isObb,String fileName) {
        // A null marker means scanTree skips no subtree.
        return findOrCreateDirectory(nodeMap, isObb,fileName,null);
    }

    /**
     * 根据路径获取文件的名称
     * @param uri
     * @return
     */
    public static String getFileName(Uri uri) {
        // Decoding first turns "%2F" into '/', so a URI ending "%2Fpkg%2Fmain.obb" yields
        // "main.obb".
        String path = URLDecoder.decode(uri.toString());
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * 根据描述符获取描述符对应的相对路径
     * @param file
     * @return
     */
    public static String getRelativePath(DocumentFile file, boolean isObb) {
        String documentUri = file.getUri().toString();
        // Same cut as documentToPath, but returns the decoded path relative to the storage root.
        return URLDecoder.decode(documentUri.substring(isObb ? ANDROID_OBB_DOCUMENT_URI_STRING.length() : ANDROID_DATA_DOCUMENT_URI_STRING.length()));
    }


    /**
     * 树URI转换为路径
     * @param uri
     * @return
     */
    public static String treeUriToPath(Uri uri) {
        String path = uri.toString();
        // The data tree URI string begins with the root tree string, so it maps to root +
        // "Android/data" after decoding.
        String fullPath = path.replace(ROOT_TREE_URI_STRING, EXTERNAL_ROOT_PATH);
        return URLDecoder.decode(fullPath);
    }



    /**
     * 检测描述符所代表的文件或者目录是否存在
     * @param file
     * @return
     */
    public static boolean documentExists(DocumentFile file, boolean isObb) {
        String documentUri = file.getUri().toString();
        String relativePath = URLDecoder.decode(documentUri.substring(isObb ? ANDROID_OBB_DOCUMENT_URI_STRING.length() : ANDROID_DATA_DOCUMENT_URI_STRING.length()));
        // Existence is checked on the derived path through java.io.File, not through the document
        // provider.
        return new File(Environment.getExternalStorageDirectory(), relativePath).exists();
    }

    /**
     * 检测是否有用户授权
     * @param context
     * @param uri
     * @return
     */
    public static boolean hasPersistedPermission(Context context, String uri) {
        List<UriPermission> list = context.getContentResolver().getPersistedUriPermissions();
        for (UriPermission permission : list) {
            // Needs a read grant and an exact string match; a grant on a parent tree does not
            // count.
            if (permission.isReadPermission() && permission.getUri().toString().equals(uri)) {
                return true;
            }
        }
        return false;
    }



    /**
     * 创建文件
     * @param nodeMap
     * @param file 路径
     * @param isDirectory 是否为文件夹
     * @return
     */
    public static DocumentNode createEntryForFile(HashMap<String, DocumentNode> nodeMap, File file, boolean isDirectory) {
        // Recursively ensures the parent exists as a directory, then creates this entry inside it.
        // The recursion stops only at a path already in the map, so some ancestor must have been
        // recorded first, for example by findOrCreateDirectory.
        String path = file.getAbsolutePath();
        String fileName = file.getName();

        DocumentNode entry = nodeMap.get(path);
        if (entry == null) {
            DocumentNode parent = createEntryForFile(nodeMap, file.getParentFile(), true);
            DocumentFile document = isDirectory ? parent.document.createDirectory(fileName) : parent.document.createFile("*/*", fileName);
            entry = new DocumentNode(false, isDirectory, document, fileName, path);
            nodeMap.put(path, entry);
        }
        return entry;
    }

    /**
     * 遍历文件
     * @param nodeMap
     * @param document
     * @param marker
     */
    public static void scanTree(HashMap<String, DocumentNode> nodeMap, DocumentFile document, String marker) {
        String tempDocumentUri = document.getUri().toString();
        // A URI that does not start with the data prefix is assumed to be in the obb tree.
        String decodedUri = URLDecoder.decode(tempDocumentUri.startsWith(ANDROID_DATA_DOCUMENT_URI_STRING) ? tempDocumentUri.substring(ANDROID_DATA_DOCUMENT_URI_STRING.length()) : tempDocumentUri.substring(ANDROID_OBB_DOCUMENT_URI_STRING.length()));
        File externalDir = Environment.getExternalStorageDirectory();
        File path = new File(externalDir, decodedUri);
        String name = path.getName();
        // A node whose relative path equals the marker is skipped along with all its descendants,
        // and is not recorded.
        if (decodedUri != null && decodedUri.equals(marker)) {
            return;
        }
        DocumentNode rootNode = new DocumentNode(true, path.isDirectory(), document, name, path.getAbsolutePath());
        nodeMap.put(path.getAbsolutePath(), rootNode);
        // Children are scanned only when the new node is writable.
        if (rootNode.writable) {
            for (DocumentFile child : document.listFiles()) {
                scanTree(nodeMap, child, marker);
            }
        }
    }

    /**
     * 根据路径查找或者创建文件夹
     * @param nodeMap
     * @param isObb
     * @param dirPath
     * @param marker
     * @return
     */
    public static DocumentFile findOrCreateDirectory(HashMap<String, DocumentNode> nodeMap, boolean isObb, String dirPath, String marker) {
        DocumentFile parent = isObb ? SafStorage.getInstance().getAndroidObbDirectory() : SafStorage.getInstance().getAndroidDataDirectory();
        // findFile looks only at direct children by display name, so dirPath must be a single name
        // such as a package folder.
        DocumentFile file = parent.findFile(dirPath);
        if (file != null && file.exists()) {
            scanTree(nodeMap, file, marker);
        } else {
            // A newly created directory is recorded alone, with no scan.
            file = parent.createDirectory(dirPath);
            String absolutePath = documentToPath(file, isObb);
            DocumentNode documentNode = new DocumentNode(false, true, file, dirPath, absolutePath);
            nodeMap.put(absolutePath, documentNode);
        }
        return file;
    }

    /**
    * 根据描述符获取输出流
    */
    public static FileOutputStream openOutputStream(DocumentFile document) throws Exception {
        // Mode "rwt" opens the document for read and write and truncates any existing content.
        ParcelFileDescriptor parcelFileDescriptor = CApkApplication.getInstance().getContentResolver().openFileDescriptor(document.getUri(), "rwt");
        return new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor);
    }


    /**
     * 从URI中打开一个文件输出流，如果没有找到对应的URI数据，那么可以创建，在外部调用该方法
     * @param nodeMap
     * @param path 路径
     * @param isObb
     * @param isDir
     * @return
     * @throws Exception
     */
    public static FileOutputStream openFileForWrite(HashMap<String, DocumentNode> nodeMap, String path, boolean isObb, boolean isDir) throws Exception {
        File targetFile = new File(path);
        // Obb targets go through the node map and SAF; all other paths are written directly with
        // java.io.
        if (isObb) {
            DocumentNode tempDocumentNode = nodeMap.get(targetFile.getAbsolutePath());
            if (tempDocumentNode == null) {
                tempDocumentNode = SafStorage.createEntryForFile(nodeMap, targetFile, isDir);
            }
            // Marks the node as selected in the caller's map.
            tempDocumentNode.selected = true;
            return SafStorage.openOutputStream(tempDocumentNode.document);
        } else {
            File parent = targetFile.getParentFile();
            // The result of mkdirs is ignored; FileOutputStream throws if the directory still does
            // not exist.
            parent.mkdirs();
            return new FileOutputStream(targetFile);
        }
    }


}
