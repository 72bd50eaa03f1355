// Part of the backend stand-in: app version (set by the operator), photo upload (files served under /files/)
// and the server's own dictionaries (units).
package com.pelmerel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.util.UUID;

import static com.pelmerel.server.StandInServer.fail;
import static com.pelmerel.server.StandInServer.needLogin;
import static com.pelmerel.server.StandInServer.ok;

final class CommonApi implements StandInServer.Api {

    @Override
    public void register(StandInServer s) {
        s.route("/common/getAPPVersion", r -> ok(s.appVersion()));
        s.route("/common/uploadPhoto", this::uploadPhoto);
        s.route("/common/getDictionary", this::getDictionary);
    }

    /** header authorization; multipart part "file" → {photoUrl}. */
    private JsonObject uploadPhoto(Request r) throws Exception {
        if (r.user() == null) return needLogin();
        Request.Upload up = r.file("file");
        if (up == null || up.bytes.length == 0) return fail("没有收到文件");
        String ext = "";
        int dot = up.fileName.lastIndexOf('.');
        if (dot >= 0 && up.fileName.substring(dot).matches("\\.[A-Za-z0-9]{1,8}")) ext = up.fileName.substring(dot).toLowerCase();
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        Files.write(r.server.filesDir().resolve(name), up.bytes);
        JsonObject result = new JsonObject();
        result.addProperty("photoUrl", r.server.baseUrl() + "/files/" + name);
        return ok(result);
    }

    /** The server's own dictionaries by code: "unit" → [{id, name, remark}] (ids are what machines store as unit). */
    static final String[] UNITS = {"台", "辆", "套", "个"};

    /** header authorization, code → that dictionary's entries. */
    private JsonObject getDictionary(Request r) {
        if (r.user() == null) return needLogin();
        if (!"unit".equals(r.value("code"))) return fail("没有该字典");
        JsonArray list = new JsonArray();
        for (int i = 0; i < UNITS.length; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("id", i + 1);
            d.addProperty("name", UNITS[i]);
            d.addProperty("remark", "");
            list.add(d);
        }
        return ok(list);
    }
}
