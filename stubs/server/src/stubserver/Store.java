/* Part of the stub server (see StubServer): its data, loaded from data.json, and the signed-in sessions. */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Store {

    private final JSONObject db;
    private final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();

    public Store(String json) {
        db = JSON.parseObject(json);
    }

    public JSONArray list(String name) {
        JSONArray list = db.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            db.put(name, list);
        }
        return list;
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

    /** The user whose session key the request carries (header or parameter "ck"), or null. */
    public JSONObject session(StubServer.Request request) {
        String ck = request.header("ck");
        if (ck == null || ck.isEmpty()) {
            ck = request.param("ck");
        }
        return ck == null ? null : sessions.get(ck);
    }
}
