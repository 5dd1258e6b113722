/*
 * Server stand-in: the in-memory store behind the app's backend stand-in. Collections of JSON
 * records are seeded from the data files (stubs/server/data/*.json, each an object of collection
 * name to array) and every write stays in memory for the life of the server.
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {

    /** The seed files, found in the data folder or on the class path under stub/server/data. */
    public static final String[] DATA_FILES = {"games", "community", "user", "store", "config"};

    private final Map<String, JSONArray> collections = new LinkedHashMap<>();
    private int nextId = 10000;

    public Store(File dataDir) throws Exception {
        for (String name : DATA_FILES) {
            String text;
            File file = dataDir == null ? null : new File(dataDir, name + ".json");
            if (file != null && file.isFile()) {
                text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } else {
                try (InputStream in = Store.class.getResourceAsStream("/stub/server/data/" + name + ".json")) {
                    if (in == null) {
                        throw new IllegalStateException("seed data not found: " + name + ".json");
                    }
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            JSONObject seed = JSON.parseObject(text);
            for (String key : seed.keySet()) {
                collections.computeIfAbsent(key, k -> new JSONArray()).addAll(seed.getJSONArray(key));
            }
        }
    }

    public synchronized JSONArray all(String collection) {
        return collections.computeIfAbsent(collection, k -> new JSONArray());
    }

    public synchronized List<JSONObject> find(String collection, Predicate<JSONObject> filter) {
        List<JSONObject> result = new ArrayList<>();
        for (Object item : all(collection)) {
            if (filter.test((JSONObject) item)) {
                result.add((JSONObject) item);
            }
        }
        return result;
    }

    public JSONObject first(String collection, Predicate<JSONObject> filter) {
        List<JSONObject> found = find(collection, filter);
        return found.isEmpty() ? null : found.get(0);
    }

    public JSONObject byId(String collection, Object id) {
        return id == null ? null : first(collection, r -> String.valueOf(id).equals(r.getString("id")));
    }

    public synchronized int newId() {
        return nextId++;
    }

    /** Stores the record, giving it a new id when it has none. */
    public synchronized JSONObject insert(String collection, JSONObject record) {
        if (record.get("id") == null) {
            record.put("id", newId());
        }
        all(collection).add(record);
        return record;
    }

    public synchronized boolean remove(String collection, Predicate<JSONObject> filter) {
        return all(collection).removeIf(r -> filter.test((JSONObject) r));
    }

    /**
     * The leaf values at a dotted path, walking through nested objects and arrays: "tags.id" on a
     * game gives the ids of all its tags.
     */
    public static List<Object> values(Object node, String path) {
        List<Object> out = new ArrayList<>();
        collect(node, path.split("\\."), 0, out);
        return out;
    }

    private static void collect(Object node, String[] parts, int index, List<Object> out) {
        if (node instanceof Collection) {
            for (Object child : (Collection<?>) node) {
                collect(child, parts, index, out);
            }
        } else if (index == parts.length) {
            if (node != null) {
                out.add(node);
            }
        } else if (node instanceof JSONObject) {
            collect(((JSONObject) node).get(parts[index]), parts, index + 1, out);
        }
    }

    /** A deep copy, so a reply can be shaped without touching the stored record. */
    public static JSONObject copy(JSONObject record) {
        return record == null ? null : (JSONObject) JSON.parse(record.toJSONString());
    }
}
