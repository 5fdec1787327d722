/* Part of the stub server (see StubServer): sign-in, registration, SMS codes, passwords, phone. */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Random;

class AuthApi {

    /** SMS templates: the number must be new (register, bind) or known (all others). */
    private static final String REGISTER = "SMS_189515530";
    private static final String BIND = "SMS_189515528";

    private final Store store;
    private final Random random = new Random();

    AuthApi(StubServer server, Store store) {
        this.store = store;
        server.route("service/sec/validatelog.json", this::login);
        server.route("service/sec/sendMessage.json", this::sendMessage);
        server.route("service/register/getPersonByUsername.json",
                r -> StubServer.ok(store.user(r.param("username")) == null));
        server.route("service/register/getDomainsGrading.json", r -> StubServer.ok(store.list("domains")));
        server.route("service/register/insertPersonRegister.json", this::register);
        server.route("service/sec/updatePasswordBysms.json", this::resetPassword);
        server.service("securityService/updatePassword.json", this::changePassword);
        server.service("personService/updateMobileBysms.json", this::bindPhone);
    }

    private Object login(StubServer.Request r) {
        JSONObject user = store.user(r.param("username"));
        if (user == null || !user.getString("password").equals(r.param("password"))) {
            JSONObject reply = StubServer.fail("用户名或密码错误");
            reply.put("userLog", new JSONObject());
            return reply;
        }
        JSONObject data = new JSONObject(true);
        data.put("ck", store.signIn(user));
        data.put("pk_person", user.getLongValue("pk_person"));
        data.put("ban", user.getBooleanValue("ban"));
        data.put("password_state", user.getBooleanValue("password_state"));
        data.put("password_expired", user.getBooleanValue("password_expired"));
        data.put("password_policy", user.getBooleanValue("password_policy"));
        data.put("password_rule", user.getString("password_rule"));
        return StubServer.ok(data);
    }

    private Object sendMessage(StubServer.Request r) {
        String phone = r.param("phoneNumber");
        boolean known = store.find("users", "mobile", phone) != null;
        String template = r.param("templateCode");
        boolean mustBeNew = REGISTER.equals(template) || BIND.equals(template);
        JSONObject data = new JSONObject();
        if (mustBeNew && known) {
            data.put("code", "EXIST_MOBILE");
        } else if (!mustBeNew && !known) {
            data.put("code", "NOT_EXIST_MOBILE");
        } else {
            String code = String.format("%04d", random.nextInt(10000));
            System.out.println("SMS to " + phone + ": " + code);
            store.sms.put(phone, code);
            data.put("code", code);
        }
        return StubServer.ok(data);
    }

    private Object register(StubServer.Request r) {
        String username = r.param("username");
        if (username == null || username.isEmpty() || store.user(username) != null) {
            return StubServer.fail("用户名已存在");
        }
        if (store.find("users", "mobile", r.param("mobile")) != null) {
            return StubServer.fail("用户库中已存在的电话号");
        }
        JSONObject user = new JSONObject(true);
        user.put("pk_person", store.nextId("users", "pk_person"));
        user.put("username", username);
        user.put("psnname", r.param("psnname"));
        user.put("password", r.param("password"));
        user.put("mobile", r.param("mobile"));
        user.put("domainid", r.param("domainid"));
        store.list("users").add(user);
        return StubServer.ok(user.getLongValue("pk_person"));
    }

    private Object resetPassword(StubServer.Request r) {
        JSONObject user = store.user(r.param("username"));
        if (user == null || !String.valueOf(r.param("phoneNumber")).equals(user.getString("mobile"))) {
            return StubServer.fail("用户名与手机号不匹配");
        }
        user.put("password", r.param("password"));
        user.put("password_state", false);
        return StubServer.ok(null);
    }

    private Object changePassword(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail("登录已失效，请重新登录");
        }
        if (!user.getString("password").equals(r.param("oldpwd"))) {
            return StubServer.fail("原密码错误");
        }
        user.put("password", r.param("newpwd"));
        user.put("password_state", false);
        user.put("password_expired", false);
        store.signOut(r.header("ck"));
        return StubServer.ok(store.signIn(user));
    }

    private Object bindPhone(StubServer.Request r) {
        JSONObject user = store.session(r);
        if (user == null) {
            return StubServer.fail("登录已失效，请重新登录");
        }
        String phone = r.param("newPhoneNumber");
        JSONObject owner = store.find("users", "mobile", phone);
        if (owner != null && owner != user) {
            return StubServer.fail("用户库中已存在的电话号");
        }
        user.put("mobile", phone);
        return StubServer.ok(null);
    }
}
