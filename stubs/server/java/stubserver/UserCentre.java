// Stand-in of the app's backend: the user centre: profile, passwords, addresses, messages.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class UserCentre extends Endpoints {

    /** The delivery addresses and the messages of each account, by its ID. */
    private final Map<String, List<JSONObject>> addresses = new HashMap<>();
    private final Map<String, List<JSONObject>> messages = new HashMap<>();

    UserCentre(Api api) {
        super(api);
    }

    @Override
    JSONObject handle(StubServer.Request request) {
        switch (request.path) {
            default:
                return null;
        }
    }

    /** The user's delivery addresses: {ID, UserName, Phone, Province, City, Area, Address, IsDefault}. */
    List<JSONObject> addresses(JSONObject user) {
        return addresses.computeIfAbsent(user.getString("ID"), id -> new ArrayList<>());
    }

    /** A new unread message for the user: msgType "0" plain, "1" a prize (tableId its round), "2" a shipping (tableId its waybill). */
    void addMessage(JSONObject user, String title, String content, String msgType, String tableId) {
        JSONObject message = new JSONObject(new LinkedHashMap<String, Object>());
        message.put("ID", api.nextId());
        message.put("UserID", user.getString("ID"));
        message.put("MsgTitle", title);
        message.put("MsgContent", content);
        message.put("MsgType", msgType);
        message.put("TableID", tableId);
        message.put("MsgT", "0");
        message.put("IsRead", "0");
        message.put("CreateDate", Api.now());
        messages(user).add(0, message);
    }

    private List<JSONObject> messages(JSONObject user) {
        return messages.computeIfAbsent(user.getString("ID"), id -> new ArrayList<>());
    }
}
