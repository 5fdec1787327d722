/* Part of the stub server (see StubServer): its data, loaded from data.json, and the signed-in sessions. */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    private final JSONObject db;
    private final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();
    /** Uploaded files by id, served at /mvc/file/{id}. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The last SMS code sent to each phone number: what the user reads on the phone. */
    public final Map<String, String> sms = new ConcurrentHashMap<>();

    public Store(String json) {
        db = JSON.parseObject(json);
        resolveTimes(db, System.currentTimeMillis());
    }

    /**
     * Times in data.json are given from the server start ("createon_in_hours": -5); each becomes
     * the timestamp it names ("createon", milliseconds), so the data never goes stale.
     */
    private static void resolveTimes(Object node, long now) {
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            for (String key : new ArrayList<>(object.keySet())) {
                if (key.endsWith("_in_hours")) {
                    double hours = object.getDoubleValue(key);
                    object.remove(key);
                    object.put(key.substring(0, key.length() - "_in_hours".length()), now + (long) (hours * 3600_000));
                } else {
                    resolveTimes(object.get(key), now);
                }
            }
        } else if (node instanceof JSONArray) {
            for (Object item : (JSONArray) node) {
                resolveTimes(item, now);
            }
        }
    }

    public JSONArray list(String name) {
        JSONArray list = db.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            db.put(name, list);
        }
        return list;
    }

    /** A top-level value of data.json that is not a list (a setting), or null. */
    public Object value(String name) {
        return db.get(name);
    }

    public JSONObject find(String list, String key, Object value) {
        for (Object o : list(list)) {
            JSONObject item = (JSONObject) o;
            if (value != null && String.valueOf(value).equals(item.getString(key))) {
                return item;
            }
        }
        return null;
    }

    /** The files attached (attachments) to one object: its object_type and pk_object. */
    public JSONArray attachments(String type, long object) {
        JSONArray files = new JSONArray();
        for (Object o : list("attachments")) {
            JSONObject file = (JSONObject) o;
            if (Objects.equals(type, file.getString("object_type")) && file.getLongValue("pk_object") == object) {
                files.add(file);
            }
        }
        return files;
    }

    public JSONObject user(String username) {
        return find("users", "username", username);
    }

    public long nextId(String list, String key) {
        long max = 0;
        for (Object o : list(list)) {
            max = Math.max(max, ((JSONObject) o).getLongValue(key));
        }
        return max + 1;
    }

    /** Opens a session for the user and returns its key (ck). */
    public String signIn(JSONObject user) {
        String ck = UUID.randomUUID().toString().replace("-", "");
        sessions.put(ck, user);
        return ck;
    }

    public void signOut(String ck) {
        if (ck != null) {
            sessions.remove(ck);
        }
    }

    /** Ends every session of the user. */
    public void signOutAll(JSONObject user) {
        sessions.values().removeIf(u -> u == user);
    }

    /** The user whose session key the request carries (header or parameter "ck"), or null. */
    public JSONObject session(StubServer.Request request) {
        String ck = request.header("ck");
        if (ck == null || ck.isEmpty()) {
            ck = request.param("ck");
        }
        return ck == null ? null : sessions.get(ck);
    }
}
