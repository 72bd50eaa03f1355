// Part of the backend stand-in: sign-in (verify code printed on the console, login, token login) and profile edit.
package com.pelmerel.server;

import com.google.gson.JsonObject;

import static com.pelmerel.server.StandInServer.fail;
import static com.pelmerel.server.StandInServer.needLogin;
import static com.pelmerel.server.StandInServer.ok;

final class AccountApi implements StandInServer.Api {

    @Override
    public void register(StandInServer s) {
        s.route("/account/sendVerifyCode", this::sendVerifyCode);
        s.route("/account/login", this::login);
        s.route("/account/tokenLogin", this::tokenLogin);
        s.route("/index/updateUser", this::updateUser);
    }

    /** phone → a new 6-digit code, printed on the console. */
    private JsonObject sendVerifyCode(Request r) {
        String phone = r.value("phone");
        if (phone == null || !phone.trim().matches("1\\d{10}")) return fail("手机号码不正确");
        phone = phone.trim();
        String code = r.store.newCode(phone);
        System.out.println("verify code for " + phone + ": " + code);
        return ok(null);
    }

    /** phone, code → the user (created on first login) with its token. */
    private JsonObject login(Request r) {
        String phone = r.value("phone");
        String code = r.value("code");
        if (phone == null || phone.trim().isEmpty()) return fail("请输入手机号");
        phone = phone.trim();
        if (code == null || !r.store.takeCode(phone, code.trim())) return fail("验证码错误或已失效");
        return ok(r.store.userForLogin(phone));
    }

    /** header authorization, phone → the stored user, if the token is that phone's. */
    private JsonObject tokenLogin(Request r) {
        JsonObject u = r.user();
        String phone = r.value("phone");
        if (u == null || phone == null || !Store.str(u, "phone").equals(phone.trim())) return needLogin();
        return ok(u);
    }

    /** header authorization; JSON id, name, headIcon → stored on the user. */
    private JsonObject updateUser(Request r) {
        JsonObject u = r.user();
        if (u == null) return needLogin();
        long id = Store.num(u, "id");
        long asked = r.longValue("id", id);
        if (asked != id) return fail("只能修改自己的资料");
        JsonObject changes = new JsonObject();
        String name = r.value("name");
        if (name != null) {
            if (name.trim().isEmpty()) return fail("姓名不能为空");
            changes.addProperty("name", name.trim());
        }
        String headIcon = r.value("headIcon");
        if (headIcon != null) changes.addProperty("headIcon", headIcon);
        return ok(r.store.update(Store.USERS, id, changes));
    }
}
