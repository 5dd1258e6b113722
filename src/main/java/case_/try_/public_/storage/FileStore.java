/*
 * Persists one JSON-serialized bean in a file under the app's files directory. The constructor
 * builds the path, creates missing parent directories, reads and transforms the text, parses it
 * into data and then calls onLoaded; saveAsync writes data back on a pool thread.
 */
package case_.try_.public_.storage;

import app.view.ripple.JsonUtils;
import app.net.request.ParameterizedTypeImpl;
import app.ui.input.ListenerList;
import app.util.FileUtils2;
import app.util.ThreadPoolManager;

import cn.jaldenex.lib.application.LibApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;

public abstract class FileStore<Bean extends Placeholder, T> extends ListenerList<T> {

    public Bean data;
    /**
     * Initialized before the constructor body, so resolveDataType, like getFileName, transform and
     * onLoaded, runs before subclass fields are set and must not rely on them.
     */
    public Type dataType = resolveDataType();
    public File file;

    public FileStore() {
        file = new File(LibApplication.instance.getFilesDir(), getFileName());
        File dir = file.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String text = FileUtils2.readFileText(file);
        String json = transform(text);
        data = (Bean) JsonUtils.getInstance().parseObjectOrNew(json, dataType);

        onLoaded();
    }

    public Bean getData() {
        return data;
    }

    public abstract String getFileName();

    public void onLoaded() {

    }

    public void saveAsync() {
        ThreadPoolManager.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                // Serializes data when the task runs, not when saveAsync is called, so later
                // changes made before then are included; write errors are silently dropped.
                String json = JsonUtils.getInstance().toJson(data, dataType);
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(json.getBytes());
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                }
            }
        });
    }

    public String transform(String json) {
        return json;
    }

    public Type resolveDataType() {
        return ParameterizedTypeImpl.findTypeArgument(getClass());
    }
}
