// Stand-in for the app's API server (its data and rules): users, sessions, SMS codes, documents, notices, friends, pictures, feedback.
package standin;

import com.bribedex.open.globle.UrlGloble;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Kept in memory while the stand-in runs; {@link #reset()} reseeds it from people.json. */
public class Store {
    static final String BASE = UrlGloble.URL.substring(0, UrlGloble.URL.indexOf("/api/")); // http://<host>/ctid_api_fem
    /** cardInfo/allInfo type -> document key (HomeBean.Result's names; 9 is the disability card). */
    static final String[] KINDS = {null, "sfz", "jsz", "xsz", "jzz", "pthz", "wlgatxz", "dljmwltwtxz", null, "cjz", "yyzz"};

    final File file;
    final Map<String, JsonObject> people = new LinkedHashMap<>(); // ID number -> person
    final Map<String, String> sessions = new HashMap<>();         // token -> ID number
    final Map<String, String> codes = new HashMap<>();            // phone/type -> last SMS code
    final Map<String, byte[]> pictures = new HashMap<>();         // picture name -> JPEG bytes
    final List<JsonObject> feedback = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    String newestVersion, updateNotes;
    int serial;

    public Store(File file) {
        this.file = file;
        reset();
    }

    public synchronized void reset() {
        JsonObject data;
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
        people.clear(); sessions.clear(); codes.clear(); pictures.clear(); feedback.clear();
        serial = 1000;
        newestVersion = data.get("newestVersion").getAsString();
        updateNotes = data.get("updateNotes").getAsString();
        for (JsonElement e : data.getAsJsonArray("people")) {
            JsonObject p = e.getAsJsonObject();
            String id = s(p, "idCard");
            p.addProperty("loginId", String.valueOf(++serial));
            // Seeded people get a drawn head-and-shoulders picture tinted by the ID number's hash,
            // not a real photo, so face checks against it prove nothing about a likeness.
            pictures.put("photo-" + id, portrait(id));
            for (JsonElement n : p.getAsJsonArray("notices")) {
                n.getAsJsonObject().addProperty("ID", ++serial);
                n.getAsJsonObject().addProperty("ID_CARD", id);
            }
            people.put(id, p);
        }
        for (JsonObject p : people.values()) { // seeded friends are named by ID number
            JsonArray friends = new JsonArray();
            for (JsonElement f : p.getAsJsonArray("friends")) {
                JsonObject other = people.get(f.getAsString());
                friends.add(friend(other.get("idCard").getAsString(), s(other, "name"), url("photo-" + s(other, "idCard"))));
            }
            p.add("friends", friends);
        }
    }

    /** One envelope request (UrlGloble.URL): path is its `url` field. */
    public synchronized JsonObject call(String path, JsonObject q) {
        switch (path) {
            case "User/userLogin": return login(q);
            case "sendMessage/sendVerifyMsg": return sendCode(q);
            case "User/addUserInfo": return register(q);
            case "account/pwd/modify": return resetPassword(q);
            case "account/newCheckPassWord": return checkPassword(q);
            case "User/vaildGesture": return validGesture(q);
        }
        JsonObject me = people.get(sessions.get(s(q, "token") == null ? "" : s(q, "token")));
        // Tokens here never lapse with time; only expireSessions or reset empties sessions, so
        // this expired-login reply comes only after one of those or for a token that was never
        // issued.
        if (me == null) return reply(-100, "登录已过期，请重新登录", null);
        JsonObject docs = me.getAsJsonObject("documents");
        switch (path) {
            case "cardInfo/info": return ok(home(docs, "2", "sfz", "jsz", "xsz"));
            case "document/second": return ok(home(docs, "", "jzz", "pthz", "wlgatxz", "dljmwltwtxz", "yyzz"));
            case "cardInfo/allInfo": return ok(allInfo(docs, KINDS[q.get("type").getAsInt()]));
            case "cardInfo/expire": return ok(expire(docs));
            case "searchNotice/searchNoticeInfo": return ok(notices(me, q));
            case "searchNotice/readNotice": return readNotice(me, q);
            case "account/addLockPW":
                me.addProperty("gesture", s(q, "lockPsw"));
                return ok(null);
            case "account/cardPWDmodify":
                if (s(me, "gesture") == null || !s(me, "gesture").equals(s(q, "oldCardPassWord"))) return fail("原手势密码错误");
                me.addProperty("gesture", s(q, "newCardPassWord"));
                return ok(null);
            case "account/deleteLockPW":
                if (!s(me, "password").equals(s(q, "password"))) return fail("登录密码错误");
                me.add("gesture", null);
                return ok(null);
            case "account/phone/modify": return changePhone(me, q);
            case "account/picture/post":
                byte[] avatar = image(s(q, "imgBase64Str"));
                if (avatar == null) return fail("图片无效");
                pictures.put("avatar-" + s(me, "idCard"), avatar);
                return ok(null);
            case "head/picture":
                String who = s(q, "idCard") == null ? s(me, "idCard") : s(q, "idCard");
                if (!pictures.containsKey("photo-" + who)) return fail("暂无照片");
                return ok(obj("path", url("photo-" + who)));
            case "User/addrelt": return addFriend(me, q);
            case "friend/getInfo": return ok(obj("result", me.getAsJsonArray("friends")));
            case "friend/delInfo": return deleteFriends(me, q);
            case "userInfo/getName":
                JsonObject person = people.get(s(q, "idCard"));
                if (person == null) return fail("未查询到该身份证信息");
                return ok(obj("msg", s(person, "name"))); // AddFriendActivity reads the name as GetResult's msg
            case "cardInfo/cjzInfo": // the disability card of idCard
                JsonObject holder = people.get(s(q, "idCard"));
                JsonArray cjz = holder == null ? null : holder.getAsJsonObject("documents").getAsJsonArray("cjz");
                if (cjz == null || cjz.size() == 0) return fail("未查询到残疾人证信息");
                return ok(obj("result", cjz.get(0)));
        }
        return fail("未知接口：" + path);
    }

    JsonObject login(JsonObject q) {
        JsonObject p = account(s(q, "phoneOrIdCard"));
        if (p == null) return fail("该账号未注册");
        if (!s(p, "password").equals(s(q, "password"))) return fail("账号或密码错误");
        String token = newToken(p);
        JsonObject r = obj("token", token);
        r.addProperty("idCard", s(p, "idCard"));
        r.addProperty("phone", s(p, "phone"));
        r.addProperty("loginId", s(p, "loginId"));
        r.addProperty("realName", s(p, "name"));
        r.addProperty("cardPassFlag", s(p, "gesture") == null ? 0 : 1);
        r.addProperty("profilePhoto", pictures.containsKey("avatar-" + s(p, "idCard")) ? url("avatar-" + s(p, "idCard")) : url("photo-" + s(p, "idCard")));
        return ok(r);
    }

    JsonObject sendCode(JsonObject q) {
        String phone = s(q, "phone");
        int type = q.get("type").getAsInt();
        if ((type == 1 || type == 4) && account(phone) != null) return fail("该手机号已注册");
        if (type == 1 && account(s(q, "idCard")) != null) return fail("该身份证号已注册");
        if (type == 3 && account(phone) == null) return fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "/" + type, code);
        // The code is printed to standard output and never sent as a text message; smsCode reads
        // it back from codes.
        System.out.println("SMS code for " + phone + " (type " + type + "): " + code);
        return ok(null);
    }

    /** postRegistCode: checks a code without using it up (User/addUserInfo uses it). */
    public synchronized JsonObject checkCode(JsonObject q) {
        if (!codeMatches(s(q, "phone"), q.get("type").getAsInt(), s(q, "code"))) return fail("验证码错误");
        return ok(reply(1, "验证成功", null));
    }

    JsonObject register(JsonObject q) {
        String id = s(q, "idCard"), phone = s(q, "phone");
        if (!codeMatches(phone, 1, s(q, "code"))) return fail("验证码错误");
        if (account(id) != null || account(phone) != null) return fail("该账号已注册");
        byte[] photo = image(s(q, "base64Image"));
        if (photo == null) return fail("人脸照片无效");
        JsonObject p = people.get(id);
        if (p == null) { // not in the population data: an account without documents
            p = obj("idCard", id);
            p.addProperty("name", "");
            p.add("documents", new JsonObject());
            p.add("notices", new JsonArray());
            p.add("friends", new JsonArray());
            p.addProperty("loginId", String.valueOf(++serial));
            people.put(id, p);
        }
        p.addProperty("phone", phone);
        p.addProperty("password", s(q, "password"));
        pictures.put("photo-" + id, photo);
        codes.remove(phone + "/1");
        return ok(null);
    }

    JsonObject resetPassword(JsonObject q) {
        JsonObject p = account(s(q, "phone"));
        if (p == null) return fail("该手机号未注册");
        if (!codeMatches(s(q, "phone"), 3, s(q, "code"))) return fail("验证码错误");
        p.addProperty("password", s(q, "newPassword"));
        codes.remove(s(q, "phone") + "/3");
        return ok(null);
    }

    /** type 0: gesture password, type 1: login password; answers a session token (the caller's own when still valid). */
    JsonObject checkPassword(JsonObject q) {
        JsonObject p = account(s(q, "idCard"));
        if (p == null) return fail("该账号未注册");
        int type = q.get("type").getAsInt();
        String want = s(p, type == 0 ? "gesture" : "password");
        if (type == 0 && want == null) return fail("未设置手势密码");
        if (!want.equals(s(q, "cardPassWord"))) return fail(type == 0 ? "手势密码错误" : "密码错误");
        String token = s(q, "token");
        return ok(obj("token", token != null && s(p, "idCard").equals(sessions.get(token)) ? token : newToken(p)));
    }

    JsonObject validGesture(JsonObject q) {
        String token = s(q, "token");
        boolean expired = token == null || !sessions.containsKey(token);
        JsonObject r = new JsonObject();
        r.addProperty("show", expired);
        if (!expired) r.addProperty("token", token);
        return ok(r);
    }

    JsonObject changePhone(JsonObject me, JsonObject q) {
        String phone = s(q, "newPhone");
        if (!codeMatches(phone, 4, s(q, "code"))) return fail("验证码错误");
        if (account(phone) != null) return fail("该手机号已注册");
        me.addProperty("phone", phone);
        codes.remove(phone + "/4");
        return ok(null);
    }

    static JsonObject home(JsonObject docs, String backtype, String... kinds) {
        JsonObject result = new JsonObject();
        for (String kind : kinds) {
            JsonArray list = docs.getAsJsonArray(kind);
            if (list != null && list.size() > 0) result.add(kind, cards(list));
        }
        JsonObject r = obj("backtype", backtype);
        r.add("result", result);
        return r;
    }

    /** One kind; a kind the person lacks answers one empty card with sfzCode 1 (身份证信息不存在). */
    static JsonObject allInfo(JsonObject docs, String kind) {
        JsonArray list = docs.getAsJsonArray(kind);
        JsonObject r = home(docs, "", kind);
        if (list == null || list.size() == 0) {
            JsonArray none = new JsonArray();
            none.add(obj("sfzCode", 1));
            JsonObject empty = cards(none);
            empty.addProperty("num", 0);
            r.getAsJsonObject("result").add(kind, empty);
        }
        return r;
    }

    static JsonObject cards(JsonArray list) {
        JsonObject o = obj("num", list.size());
        o.add("list", list);
        return o;
    }

    /** The vehicle licences' plates (HPHM) and the dates they fall due (DQSJ). */
    static JsonObject expire(JsonObject docs) {
        JsonArray list = new JsonArray();
        for (JsonElement e : docs.has("xsz") ? docs.getAsJsonArray("xsz") : new JsonArray()) {
            JsonObject item = obj("HPHM", s(e.getAsJsonObject(), "HPHM"));
            item.addProperty("DQSJ", s(e.getAsJsonObject(), "YXQZ"));
            list.add(item);
        }
        return obj("result", obj("xsz", list));
    }

    static boolean sameNotice(JsonObject n, JsonObject q) {
        String cardNum = s(q, "cardNum");
        return n.get("TYPE").getAsInt() == q.get("type").getAsInt()
                && (cardNum == null || cardNum.isEmpty() || cardNum.equals(s(n, "CARD_NUM")));
    }

    static JsonObject notices(JsonObject me, JsonObject q) {
        List<JsonObject> all = new ArrayList<>();
        int unread = 0;
        for (JsonElement e : me.getAsJsonArray("notices")) {
            if (!sameNotice(e.getAsJsonObject(), q)) continue;
            all.add(e.getAsJsonObject());
            if (e.getAsJsonObject().get("STATE").getAsInt() != 2) unread++;
        }
        // unread first
        all.sort((a, b) -> Boolean.compare(a.get("STATE").getAsInt() == 2, b.get("STATE").getAsInt() == 2));
        int size = q.has("page") ? q.get("page").getAsInt() : 10, index = q.has("index") ? q.get("index").getAsInt() : 1;
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i >= 0 && i < Math.min(all.size(), index * size); i++) page.add(all.get(i));
        JsonObject result = obj("total", all.size());
        result.addProperty("unRead", unread);
        result.add("notice_info", page);
        return obj("result", result);
    }

    /** noticeId "all" with state 2 marks every matching notice read, with state 0 deletes the read ones; an ID sets that notice's state. */
    static JsonObject readNotice(JsonObject me, JsonObject q) {
        int state = q.get("state").getAsInt();
        String id = s(q, "noticeId");
        JsonArray kept = new JsonArray();
        for (JsonElement e : me.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            boolean hit = "all".equals(id) ? sameNotice(n, q) : n.get("ID").getAsString().equals(id);
            if (hit && "all".equals(id) && state == 0) {
                if (n.get("STATE").getAsInt() == 2) continue;
            } else if (hit) {
                n.addProperty("STATE", state);
            }
            kept.add(n);
        }
        me.add("notices", kept);
        return ok(null);
    }

    JsonObject addFriend(JsonObject me, JsonObject q) {
        String relt = s(q, "reltCardId");
        boolean update = "true".equals(s(q, "type"));
        if (relt.equals(s(me, "idCard"))) return fail("不能添加自己");
        JsonArray friends = me.getAsJsonArray("friends");
        JsonObject old = null;
        for (JsonElement e : friends) if (relt.equals(s(e.getAsJsonObject(), "reltCardId"))) old = e.getAsJsonObject();
        if (old != null && !update) return fail("该亲友已添加");
        byte[] pic = image(s(q, "pic"));
        if (pic == null) return fail("头像图片无效");
        String name = "friend-" + s(me, "idCard") + "-" + relt;
        pictures.put(name, pic);
        if (old != null) friends.remove(old);
        friends.add(friend(relt, s(q, "reltname"), url(name)));
        return ok(null);
    }

    /** reltCardId lists the friends to delete: "B,A,". */
    static JsonObject deleteFriends(JsonObject me, JsonObject q) {
        JsonArray kept = new JsonArray();
        List<String> gone = List.of(s(q, "reltCardId").split(","));
        for (JsonElement e : me.getAsJsonArray("friends")) if (!gone.contains(s(e.getAsJsonObject(), "reltCardId"))) kept.add(e);
        me.add("friends", kept);
        return ok(obj("result", kept));
    }

    /** humanFace/verfication: the capture decodes as an image and the person sfzh has a stored photo. */
    public synchronized JsonObject faceCheck(JsonObject q) {
        if (!pictures.containsKey("photo-" + s(q, "sfzh"))) return fail("未查询到该用户的照片");
        // Only decoding is checked: the capture is never compared with the stored photo, so any
        // readable image passes for anyone who has a photo on record.
        if (image(s(q, "idCardImg")) == null) return fail("人脸比对失败");
        return ok(reply(1, "比对成功", null));
    }

    public synchronized JsonObject addFeedback(JsonObject q) {
        q.remove("token");
        feedback.add(q);
        return reply(1, "提交成功", null);
    }

    public synchronized int countName(String name) {
        int n = 0;
        for (JsonObject p : people.values()) if (p.get("name").getAsString().equals(name)) n++;
        return n;
    }

    /** fastversion/info: whether newestVersion (from people.json) is newer than the asked one. */
    public synchronized JsonObject update(String version) {
        String[] a = newestVersion.split("\\."), b = (version == null ? "0" : version).split("\\.");
        int cmp = 0;
        for (int i = 0; i < Math.max(a.length, b.length) && cmp == 0; i++)
            cmp = Integer.compare(i < a.length ? num(a[i]) : 0, i < b.length ? num(b[i]) : 0);
        JsonObject r = new JsonObject();
        r.addProperty("hasUpdate", cmp > 0);
        r.addProperty("version", newestVersion);
        r.addProperty("notes", updateNotes);
        return r;
    }

    public synchronized byte[] picture(String name) { return pictures.get(name); }

    public synchronized String smsCode(String phone, int type) { return codes.get(phone + "/" + type); }

    public synchronized void expireSessions() { sessions.clear(); }

    public synchronized List<JsonObject> feedback() { return new ArrayList<>(feedback); }

    // ---- helpers

    JsonObject account(String phoneOrId) {
        for (JsonObject p : people.values())
            if (s(p, "password") != null && (s(p, "idCard").equals(phoneOrId) || phoneOrId != null && phoneOrId.equals(s(p, "phone")))) return p;
        return null;
    }

    boolean codeMatches(String phone, int type, String code) {
        return code != null && code.equals(codes.get(phone + "/" + type));
    }

    String newToken(JsonObject p) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(token, s(p, "idCard"));
        return token;
    }

    static JsonObject friend(String id, String name, String imagePath) {
        JsonObject f = obj("reltCardId", id);
        f.addProperty("reltname", name);
        f.addProperty("imagePath", imagePath);
        return f;
    }

    static String url(String picture) { return BASE + "/picture/" + picture + ".jpg"; }

    /** JPEG bytes of a base64 image, or null when it does not decode as an image. */
    static byte[] image(String base64) {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(base64);
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            if (img == null) return null;
            return bytes;
        } catch (Exception e) {
            return null;
        }
    }

    /** A made-up portrait for a seeded person: a head and shoulders on a colour of their own. */
    static byte[] portrait(String id) {
        BufferedImage img = new BufferedImage(240, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x808080 | id.hashCode() & 0x7f7f7f));
        g.fillRect(0, 0, 240, 300);
        g.setColor(new Color(0xe8c4a0));
        g.fillOval(70, 50, 100, 130);
        g.fillRoundRect(30, 200, 180, 140, 80, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static int num(String s) {
        try { return Integer.parseInt(s.replaceAll("\\D", "")); } catch (NumberFormatException e) { return 0; }
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else o.addProperty(key, (String) value);
        return o;
    }

    static JsonObject ok(JsonObject data) { return reply(1, "成功", data == null ? new JsonObject() : data); }

    static JsonObject fail(String msg) { return reply(0, msg, null); }

    static JsonObject reply(int code, String msg, JsonObject data) {
        JsonObject r = obj("code", code);
        r.addProperty("msg", msg);
        if (data != null) r.add("data", data);
        return r;
    }
}
