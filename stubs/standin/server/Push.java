/*
 * Part of the stand-in backend (see StandInServer): what the app's pushes lead to besides the
 * consultation orders (AskPay). It records the doses and values a user confirms for the reminders
 * of Clinic, and stands in for the IM service's user-state API (which doctors are online).
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Push {
    /** IM users (doctors' IM names are their ids) and whether each is online. */
    private final Map<String, Boolean> imUsers = new ConcurrentHashMap<>();
    private StandInServer server;

    /** Registers an IM user (a doctor) with its online state, or changes that state. */
    public void setImUser(String username, boolean online) {
        imUsers.put(username, online);
    }

    void register(StandInServer server) {
        this.server = server;
        // The user confirms the reminders of one push: drugs taken, and values measured (type 2
        // needs the value, "index"). Either all are recorded or, on a bad item, none.
        server.post("/patient/patientRemindTemplate/addRemindRecord", r -> {
            Accounts.User user = r.user();
            JSONArray items = r.body().getJSONArray("addRemindRecords");
            if (items == null || items.isEmpty()) {
                throw new Reply(-2, "没有需要确认的提醒");
            }
            List<Clinic.Remind> reminds = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                String id = item.getString("id");
                Clinic.Remind remind = id == null || !id.matches("\\d+") ? null : this.server.clinic.remind(Integer.parseInt(id));
                if (remind == null || remind.uid != user.id) {
                    throw new Reply(-2, "没有该提醒");
                }
                String index = item.getString("index");
                if (remind.prescriptionType == 2 && (index == null || index.trim().isEmpty())) {
                    throw new Reply(-2, "请填写" + remind.drugName + "的测量值");
                }
                reminds.add(remind);
            }
            for (int i = 0; i < reminds.size(); i++) {
                Clinic.Remind remind = reminds.get(i);
                remind.result = remind.prescriptionType == 2 ? items.getJSONObject(i).getString("index") : remind.drugDose;
                remind.state = 2;
            }
            return 1;
        });
        server.raw(this::userState);
    }

    /** The IM service's GET /v1/users/<name>/userstat: {login, online}, 404 for an unknown user. */
    private boolean userState(HttpExchange exchange, StandInServer.Request request) throws IOException {
        String path = request.path;
        if (!"GET".equals(exchange.getRequestMethod()) || !path.startsWith("/v1/users/") || !path.endsWith("/userstat")) {
            return false;
        }
        String username = path.substring("/v1/users/".length(), path.length() - "/userstat".length());
        Boolean online = imUsers.get(username);
        JSONObject json = new JSONObject(true);
        if (online == null) {
            JSONObject error = new JSONObject(true);
            error.put("code", 899002);
            error.put("message", "user not exist");
            json.put("error", error);
            StandInServer.send(exchange, 404, "application/json", json.toJSONString().getBytes(StandardCharsets.UTF_8));
        } else {
            json.put("login", true);
            json.put("online", online);
            StandInServer.send(exchange, 200, "application/json", json.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        return true;
    }
}
