// Stand-in for the app's backend (part of StubServer): the endpoints of api/ApiUtils, answered from State.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Predicate;

import stubserver.State.Order;
import stubserver.State.StoreApply;
import stubserver.State.Withdrawal;
import stubserver.State.Worker;

/**
 * The endpoints of the stand-in backend (stubs/server): each answer {code, msg, data} is computed from
 * the State and the request, and each write changes the State. code 200 is success; any other is a
 * refusal with its msg.
 */
class Api {
    /**
     * Prefix that url() puts before relative paths, so image and file paths in replies come out
     * absolute.
     */
    static final String HOST = "https://api.service.example";
    /**
     * Fallback position that here() gives when a worker has never sent a location.
     */
    static final double LAT = 34.759197, LNG = 113.778584;
    /** Paths that need no session; every other one needs the PHPSESSID cookie that login sets. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("/staff/Register/login", "/staff/Register/regist",
            "/xcxuser/Index/sendSms", "/login/forget_pwd", "/staff/Mine/changePwds", "/staff/ys/gx"));
    static final Gson G = new Gson();
    static final String TEL = "1\\d{10}";

    /**
     * Shared state that every request reads and that the write endpoints change in place.
     */
    final State st;
    /**
     * Folder where save() writes uploaded files under random names.
     */
    final File uploads, statics;
    /**
     * Source of the six-digit SMS codes.
     */
    final Random rnd = new Random();
    /** Session to set with the current reply (login). */
    String cookie;

    /**
     * One uploaded file: save() keeps the extension of name and writes data unchanged.
     */
    static class Part {
        final String name;
        final byte[] data;

        Part(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }

    /**
     * Refusal thrown from any handler; call() turns it into a reply of code and msg with no data.
     */
    static class No extends RuntimeException {
        final int code;

        No(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    Api(State st, File uploads, File statics) {
        this.st = st;
        this.uploads = uploads;
        this.statics = statics;
    }

    /**
     * Handles one request: p is the path, f the form fields, files the uploads, token the session
     * cookie value or null. A No becomes its own code and msg, and any other runtime or IO failure
     * (a number that fails to parse, a missing field) becomes a generic 400, so nothing is thrown
     * out of here.
     */
    JsonObject call(String p, Map<String, String> f, Map<String, Part> files, String token) {
        // Cleared first so that only a login reply carries a session; otherwise one from an
        // earlier login would stay set.
        cookie = null;
        // w is null when no token is sent or when the token maps to no session.
        Worker w = token == null ? null : st.sessions.get(token);
        try {
            // Closed paths without a session get 401, so route() can rely on w being non-null on
            // every path outside OPEN.
            if (w == null && !OPEN.contains(p)) throw new No(401, "请先登录");
            return route(p, f, files, w, token);
        } catch (No e) {
            return obj("code", e.code, "msg", e.getMessage());
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            return obj("code", 400, "msg", "参数错误");
        }
    }

    /**
     * Dispatches on the exact path. Matching is case-sensitive, so /staff/mine/... and
     * /staff/Mine/... are separate entries. Each case checks its input with need() before it
     * writes anything to State, then builds the reply.
     */
    private JsonObject route(String p, Map<String, String> f, Map<String, Part> files, Worker w, String token) throws IOException {
        // The order number that the order cases share; null for other paths.
        String no = f.get("out_trade_no");
        switch (p) {
            case "/xcxuser/Index/sendSms": {
                String tel = f.get("tel");
                need(tel != null && tel.matches(TEL), "请输入正确的手机号");
                // Six digits with leading zeros kept; for example, nextInt giving 4217 yields
                // "004217". Sending again replaces the code stored for that number.
                String code = String.format(Locale.ROOT, "%06d", rnd.nextInt(1000000));
                st.sms.put(tel, code);
                st.lastSms = code;
                System.out.println("SMS to " + tel + ": code " + code);
                return ok("验证码已发送");
            }
            case "/staff/Register/regist": {
                String tel = f.get("tel");
                need(tel != null && tel.matches(TEL), "请输入正确的手机号");
                need(st.worker(tel) == null, "该手机号已注册");
                // Passwords are checked before the SMS code, so a mismatch leaves the code unused;
                // code() removes it only on a match.
                pwds(f.get("pwd"), f.get("pwd2"));
                code(tel, f.get("code"));
                Worker n = new Worker();
                // The new staffid is one above the highest existing one, and never below 1001; for
                // example, ids 1001 and 1005 give 1006. A staffid that does not parse as an
                // integer makes registration fail with 400.
                int id = 1000;
                for (Worker x : st.workers) id = Math.max(id, Integer.parseInt(x.staffid));
                n.staffid = String.valueOf(id + 1);
                n.tel = tel;
                n.nickname = tel;
                n.pwd = f.get("pwd");
                n.addtime = System.currentTimeMillis() / 1000;
                st.workers.add(n);
                return ok("注册成功", n.staffid);
            }
            case "/staff/Register/login": {
                Worker u = st.worker(f.get("tel"));
                need(u != null && u.pwd.equals(f.get("pwd")), "账号或密码错误");
                // A fresh token of 32 hex characters. Earlier tokens of the same worker stay
                // valid, because sessions only maps token to worker.
                cookie = UUID.randomUUID().toString().replace("-", "");
                st.sessions.put(cookie, u);
                u.jgid = f.get("jgid");
                // The token is sent in data as well as in the cookie, and shenhe and is_open sit
                // beside data at the top level.
                JsonObject r = ok("登录成功", cookie);
                r.addProperty("shenhe", u.shenhe);
                r.addProperty("is_open", u.is_open);
                return r;
            }
            case "/login/forget_pwd":
            case "/staff/Mine/changePwd":
            case "/staff/Mine/changePwds": {
                // Forms differ in field names: mobile is preferred over tel, and repwd over pwd2,
                // when present.
                String tel = f.containsKey("mobile") ? f.get("mobile") : f.get("tel");
                Worker u = st.worker(tel);
                need(u != null, "该手机号未注册");
                // Only changePwd, which needs a session, must target the logged-in worker;
                // endsWith("changePwd") does not match changePwds. For the two open paths, the
                // passwords and the SMS code are the only checks.
                need(!p.endsWith("changePwd") || u == w, "手机号与当前账号不符");
                pwds(f.get("pwd"), f.containsKey("repwd") ? f.get("repwd") : f.get("pwd2"));
                code(tel, f.get("code"));
                u.pwd = f.get("pwd");
                return ok("密码已修改");
            }
            case "/staff/Mine/changeTocashPwd": {
                need(w.tel.equals(f.get("tel")), "手机号与当前账号不符");
                // The withdrawal password must be exactly six digits and is confirmed by a code
                // sent to the account's own number.
                need(f.get("pwd") != null && f.get("pwd").matches("\\d{6}"), "请输入6位数字密码");
                pwds(f.get("pwd"), f.get("pwd2"));
                code(w.tel, f.get("code"));
                w.paypwd = f.get("pwd");
                return ok("提现密码已设置");
            }
            case "/staff/mine/bankTel": {
                String tel = f.get("tel");
                need(tel != null && tel.matches(TEL), "请输入正确的手机号");
                need(st.worker(tel) == null, "该手机号已注册");
                code(tel, f.get("code"));
                // Existing sessions stay valid after the number changes, since they hold the
                // Worker object itself.
                w.tel = tel;
                return ok("手机号已修改", tel);
            }
            case "/staff/Mine/logout":
                // Only this token is dropped; other sessions of the same worker remain.
                st.sessions.remove(token);
                return ok("已退出登录");
            case "/xcxuser/index/more_upload": {
                Part img = files.get("img");
                need(img != null, "请选择图片");
                // The relative /uploads/ path from save() is returned as is, not passed through
                // url().
                return ok("上传成功", obj("image", save(img)));
            }
            case "/xcxuser/index/upload_images": {
                JsonArray r = new JsonArray();
                // Reads file[0], file[1], ... until the first missing index, so a gap ends the
                // list; file[0] and file[2] saves only file[0].
                for (int i = 0; files.containsKey("file[" + i + "]"); i++) r.add(save(files.get("file[" + i + "]")));
                need(r.size() > 0, "请选择图片");
                return ok("上传成功", r);
            }
            case "/staff/ys/gx": {
                // Copied so that making url absolute does not change the stored record; about,
                // questions, stores and goods are copied for the same reason.
                JsonObject v = st.version.deepCopy();
                v.addProperty("url", url(v.get("url").getAsString()));
                return ok("ok", v);
            }
            case "/staff/staffinfo/skill":
                return ok("ok", st.skills);
            case "/staff/Staffinfo/shenheRefer":
                // All seven fields must be non-empty, and the check runs before any field is
                // written, so a refusal changes nothing.
                for (String k : new String[]{"name", "tel", "area", "address", "skill", "upimg", "downimg"}) need(!empty(f.get(k)), "请完善资料");
                w.name = f.get("name");
                w.contact = f.get("tel");
                w.area = f.get("area");
                w.address = f.get("address");
                w.skill = f.get("skill");
                w.upimg = f.get("upimg");
                w.downimg = f.get("downimg");
                // Each submission sets shenhe to "3" and clears any earlier reason.
                w.shenhe = "3";
                w.reason = "";
                return ok("已提交审核", profile(w));
            case "/staff/Staffinfo/shenheData":
                return ok("ok", profile(w));
            case "/staff/Mine/personalData":
                // store_status is 4 when there is no store application, else that application's
                // status as an integer; tocash_pwd is 1 once a withdrawal password is set.
                return ok("ok", obj("headimg", url(w.headimg), "nickname", w.nickname, "staffid", w.staffid, "addtime", "" + w.addtime,
                        "store_status", w.store == null ? 4 : Integer.parseInt(w.store.status), "tel", w.tel, "tocash_pwd", empty(w.paypwd) ? 0 : 1));
            case "/staff/Mine/uploadHeadimg":
                need(!empty(f.get("img")), "请上传头像");
                w.headimg = f.get("img");
                return ok("头像已修改", url(w.headimg));
            case "/staff/Mine/changeNickname":
                need(!empty(f.get("nickname")), "请输入昵称");
                w.nickname = f.get("nickname");
                return ok("昵称已修改", w.nickname);
            case "/staff/Mine/bandZfb":
                need(!empty(f.get("zfbnum")) && !empty(f.get("zfbname")), "请填写支付宝信息");
                w.zfbnum = f.get("zfbnum");
                w.zfbname = f.get("zfbname");
                return ok("已保存", account(w));
            case "/staff/Mine/bandBank":
                need(!empty(f.get("banknum")) && !empty(f.get("bankname")) && !empty(f.get("bankperson")), "请填写银行卡信息");
                w.banknum = f.get("banknum");
                w.bankname = f.get("bankname");
                w.bankperson = f.get("bankperson");
                return ok("已保存", account(w));
            case "/staff/Mine/accountInfo":
                return ok("ok", account(w));
            case "/staff/Mine/mineMoney": {
                double[] m = money(w);
                // m holds entered, pending and paid-out-or-fined sums. For example, entered 100,
                // pending 30, withdrawn 20 and fined 5 give summoney 130.00, pendmoney 30.00 and
                // money 75.00.
                return ok("ok", obj("summoney", fmt2(m[0] + m[1]), "pendmoney", fmt2(m[1]), "money", fmt2(m[0] - m[2])));
            }
            case "/staff/Mine/referTocash": {
                String style = f.get("style");
                need(!empty(w.paypwd), "请先设置提现密码");
                need(w.paypwd.equals(f.get("pwd")), "提现密码错误");
                // && binds tighter than ||, so style "2" needs zfbnum, style "3" needs banknum,
                // and any other style is refused.
                need("2".equals(style) && !empty(w.zfbnum) || "3".equals(style) && !empty(w.banknum), "请先设置提现账户");
                double amount = Double.parseDouble(f.get("money")), m[] = money(w);
                // The 1e-9 slack lets an amount equal to the whole balance pass despite
                // floating-point rounding, e.g. amount 75.00 against a balance of 75.00.
                need(amount > 0 && amount <= m[0] - m[2] + 1e-9, "余额不足");
                // Gson builds the Withdrawal from a JSON object, so these keys must match
                // Withdrawal's field names; yh gets the bank name only for style "3", and status
                // starts at "0".
                Withdrawal d = G.fromJson(obj("staffid", w.staffid, "type", style, "yh", "3".equals(style) ? w.bankname : "",
                        "money", fmt2(amount), "status", "0", "addtime", System.currentTimeMillis() / 1000), Withdrawal.class);
                st.withdrawals.add(d);
                return ok("提现申请已提交", dated(d, d.addtime));
            }
            case "/staff/mine/tocashKnow":
                // ok(s) puts the same text in both msg and data.
                return ok(st.cashNotes);
            case "/staff/mine/txsol": {
                List<JsonElement> l = new ArrayList<>();
                for (Withdrawal d : st.withdrawals)
                    if (d.staffid.equals(w.staffid) && d.status.equals(f.get("status"))) l.add(dated(d, d.addtime));
                return ok("ok", page(l, f));
            }
            case "/staff/city/complaint": {
                List<JsonElement> l = new ArrayList<>();
                for (State.Penalty c : st.penalties) if (c.staffid.equals(w.staffid)) l.add(dated(c, c.addtime));
                return ok("ok", page(l, f));
            }
            case "/staff/Mine/storeApply": {
                // A new application replaces the earlier one unless that one has status "1".
                need(w.store == null || !"1".equals(w.store.status), "店铺已审核通过");
                for (String k : new String[]{"name", "tel", "descri", "posimg", "consimg", "license"}) need(!empty(f.get(k)), "请完善申请资料");
                // Gson copies every form field into StoreApply and drops the fields it doesn't
                // declare; status, reason and pwd are then overwritten, so the form cannot set
                // them.
                StoreApply a = G.fromJson(G.toJsonTree(f), StoreApply.class);
                a.status = "0";
                a.reason = "";
                a.pwd = "";
                w.store = a;
                return ok("申请已提交", store(a));
            }
            case "/staff/Mine/storeShenheData":
                need(w.store != null, "暂无加盟申请");
                return ok("ok", store(w.store));
            case "/staff/about/open":
                // Flips between 0 and 1 (1 - 0 = 1, 1 - 1 = 0), and the msg names the new state.
                w.is_open = 1 - w.is_open;
                return ok(w.is_open == 1 ? "已开启" : "已关闭", String.valueOf(w.is_open));
            case "/staff/about/about": {
                JsonObject r = st.about.deepCopy();
                r.addProperty("platimg", url(r.get("platimg").getAsString()));
                return ok("ok", r);
            }
            case "/staff/mine/cusTel":
                return ok(st.cusTel);
            case "/staff/Other/orderRule":
                return ok(st.orderRule);
            case "/staff/Other/questionList": {
                JsonArray r = new JsonArray();
                for (JsonObject q : st.questions) {
                    JsonObject i = q.deepCopy();
                    // The list leaves out content, which only questionDetail returns.
                    i.remove("content");
                    r.add(i);
                }
                return ok("ok", r);
            }
            case "/staff/Other/questionDetail":
                for (JsonObject q : st.questions) if (q.get("id").getAsString().equals(f.get("question_id"))) return ok("ok", q);
                throw new No(400, "问题不存在");
            case "/staff/city/chant": {
                boolean at = !empty(f.get("lat")) && !empty(f.get("lng"));
                // Distances are taken from the request's lat and lng when both are present, else
                // from here(w).
                double lat = at ? Double.parseDouble(f.get("lat")) : here(w)[0], lng = at ? Double.parseDouble(f.get("lng")) : here(w)[1];
                List<JsonElement> l = new ArrayList<>();
                for (JsonObject s : st.stores) {
                    JsonObject i = s.deepCopy();
                    i.remove("goods");
                    i.addProperty("storeimg", url(s.get("storeimg").getAsString()));
                    // Kilometres with one decimal; for example, 2360 metres gives "2.4".
                    i.addProperty("km", String.format(Locale.ROOT, "%.1f", metres(lat, lng, s.get("lat").getAsDouble(), s.get("lng").getAsDouble()) / 1000.0));
                    l.add(i);
                }
                // Sorting uses the rounded km value, and List.sort is stable, so stores that tie
                // keep their stored order.
                l.sort(Comparator.comparingDouble(i -> i.getAsJsonObject().get("km").getAsDouble()));
                return ok("ok", page(l, f));
            }
            case "/staff/city/stsol":
                for (JsonObject s : st.stores)
                    if (s.get("id").getAsString().equals(f.get("store_id"))) {
                        List<JsonElement> l = new ArrayList<>();
                        for (JsonElement g : s.getAsJsonArray("goods")) {
                            JsonObject i = g.getAsJsonObject().deepCopy();
                            i.addProperty("image", url(i.get("image").getAsString()));
                            l.add(i);
                        }
                        return ok("ok", page(l, f));
                    }
                throw new No(400, "店铺不存在");
            case "/staff/Order/changeLocation": {
                w.lat = Double.parseDouble(f.get("lat"));
                w.lng = Double.parseDouble(f.get("lng"));
                return ok("位置已更新", obj("lat", w.lat, "lng", w.lng));
            }
            case "/staff/Order/orderList": {
                List<JsonElement> l = new ArrayList<>();
                // Open orders are those in status "1" with no staff yet, sorted nearest first by
                // distance from this worker.
                for (Order o : st.orders) if (o.staff == null && "1".equals(o.status)) l.add(item(o, w, false));
                l.sort(Comparator.comparingInt(i -> i.getAsJsonObject().get("distance").getAsInt()));
                // Unlike the other lists, data is the page array itself, and the page count goes
                // into range at the top level.
                JsonObject pg = page(l, f), r = ok("ok", pg.get("data"));
                r.add("range", pg.get("last_page"));
                return r;
            }
            case "/staff/Order/getOrder": {
                Order o = st.order(no);
                // Only an order that is still open can be taken, so a second grab of the same
                // order gets 400; taking sets staff and status "2".
                need(o != null && o.staff == null && "1".equals(o.status), "订单已被抢");
                o.staff = w.staffid;
                o.status = "2";
                return ok("抢单成功", item(o, w, false));
            }
            case "/staff/Order/orderDetail": {
                Order o = st.order(no);
                // Open orders and the worker's own are visible; raw true gives addtime and pretime
                // as epoch-second strings.
                need(o != null && (o.staff == null && "1".equals(o.status) || w.staffid.equals(o.staff)), "订单不存在");
                return ok("ok", item(o, w, true));
            }
            case "/staff/Order/shDetail":
                // Any status passes, as long as the order belongs to the worker.
                return ok("ok", item(mine(w, no, s -> true), w, false));
            case "/staff/Order/disposeOrder": {
                // Only status "2" can be processed, the type field must match the order's, and the
                // status then becomes "3".
                Order o = mine(w, no, s -> s.equals("2"));
                need(o.type.equals(f.get("type")), "订单类型不符");
                o.status = "3";
                return ok("订单已处理", item(o, w, false));
            }
            case "/staff/order/pic": {
                Order o = mine(w, no, s -> Arrays.asList("3", "4", "5", "9").contains(s));
                need(!empty(f.get("pic")), "请上传图片");
                // pic is a comma-separated list of paths that replaces spic; "a.jpg,b.jpg" gives
                // two entries.
                o.spic = new ArrayList<>(Arrays.asList(f.get("pic").split(",")));
                return ok("图片已上传", item(o, w, false));
            }
            case "/xcxuser/Sorder/dellorder":
            case "/xcxuser/Sorder/dellsol":
                // Only the worker's orders in status "7" or "10" are removed; the reply echoes the
                // order number.
                st.orders.remove(mine(w, no, s -> s.equals("7") || s.equals("10")));
                return ok("订单已删除", no);
            case "/staff/Order/sol":
            case "/staff/Order/shsol":
            case "/staff/Other/sol": {
                // Other/sol is the income list: status 1 (待入账) lists completed orders, any other rated ones.
                String type = p.endsWith("/shsol") ? "2" : "1", status = f.get("status");
                if (p.startsWith("/staff/Other")) status = "1".equals(status) ? "4" : "5";
                List<JsonElement> l = new ArrayList<>();
                for (Order o : st.orders)
                    if (w.staffid.equals(o.staff) && o.type.equals(type) && ("0".equals(status) || o.status.equals(status))) l.add(item(o, w, false));
                return ok("ok", page(l, f));
            }
            default:
                // Any path not listed above is answered with 404.
                throw new No(404, "接口不存在");
        }
    }

    /** An order as the lists and detail screens read it; raw gives times as epoch-second strings. */
    private JsonObject item(Order o, Worker w, boolean raw) {
        // Starts from every Order field through Gson. It then replaces paths with absolute URLs,
        // picture lists with objects keyed image or img, and times with text (zero gives "").
        // distance is in metres from here(w). o.lat and o.lng must parse, or the request fails
        // with 400.
        JsonObject j = G.toJsonTree(o).getAsJsonObject();
        j.addProperty("image", url(o.image));
        j.addProperty("con_img", url(o.con_img));
        j.add("spic", pics(o.spic, "image"));
        j.add("capic", pics(o.capic, "image"));
        j.add("rempic", pics(o.rempic, "img"));
        j.add("after_images", pics(o.after_images, "img"));
        // is_pic is 1 once any spic path is stored.
        j.addProperty("is_pic", o.spic.isEmpty() ? 0 : 1);
        j.addProperty("distance", metres(here(w)[0], here(w)[1], Double.parseDouble(o.lat), Double.parseDouble(o.lng)));
        j.addProperty("plat_tel", st.about.get("plat_tel").getAsString());
        j.addProperty("addtime", time(o.addtime, raw));
        j.addProperty("pretime", time(o.pretime, raw));
        j.addProperty("after_time", time(o.after_time, false));
        return j;
    }

    /**
     * The ownership check comes first, so another worker's order reads as not found rather than as
     * the wrong status.
     */
    private Order mine(Worker w, String no, Predicate<String> status) {
        Order o = st.order(no);
        need(o != null && w.staffid.equals(o.staff), "订单不存在");
        need(status.test(o.status), "订单状态不允许此操作");
        return o;
    }

    private JsonObject profile(Worker w) {
        // tel here is the contact number from the review form, not the login number. area_id is
        // area as an integer (0 when empty), and area is its name from st.areas when known. upimgs
        // and downimgs keep the raw paths.
        JsonObject r = obj("shenhe", w.shenhe, "reason", w.reason, "name", w.name, "tel", w.contact, "address", w.address,
                "area_id", empty(w.area) ? 0 : Integer.parseInt(w.area), "area", st.areas.containsKey(w.area) ? st.areas.get(w.area) : w.area,
                "skills", w.skill, "upimgs", w.upimg, "downimgs", w.downimg, "upimg", url(w.upimg), "downimg", url(w.downimg));
        // skill becomes the skill's name when its id is in st.skills, else it stays the raw value;
        // skills always keeps the raw value.
        for (JsonObject s : st.skills) if (s.get("id").getAsString().equals(w.skill)) r.add("skill", s.get("name"));
        return r;
    }

    private JsonObject store(StoreApply a) {
        JsonObject r = G.toJsonTree(a).getAsJsonObject();
        // For each image key, the raw path goes under key+"s" and the absolute URL under the key;
        // license "/uploads/x.jpg" gives licenses "/uploads/x.jpg" and license
        // HOST+"/uploads/x.jpg". Missing keys give "" for both.
        for (String k : new String[]{"posimg", "consimg", "license"}) {
            r.addProperty(k + "s", r.has(k) ? r.get(k).getAsString() : "");
            r.addProperty(k, r.has(k) ? url(r.get(k).getAsString()) : "");
        }
        return r;
    }

    private static JsonObject account(Worker w) {
        // Going through Gson drops null fields, since Gson leaves nulls out by default, so only
        // the account fields that are set are copied; paypwd itself is never included.
        JsonObject r = G.toJsonTree(w).getAsJsonObject(), a = new JsonObject();
        for (String k : new String[]{"zfbname", "zfbnum", "banknum", "bankname", "bankperson"}) if (r.has(k)) a.add(k, r.get(k));
        a.addProperty("tocash_pwd", empty(w.paypwd) ? 0 : 1);
        return a;
    }

    /** Entered income (orders rated, "5"), pending income (completed, "4") and what was paid out or fined. */
    private double[] money(Worker w) {
        double[] m = new double[3];
        // Only type "1" orders count: the cost of status "5" adds to m[0] and that of "4" to m[1].
        for (Order o : st.orders)
            if (w.staffid.equals(o.staff) && "1".equals(o.type) && (o.status.equals("5") || o.status.equals("4")))
                m[o.status.equals("5") ? 0 : 1] += Double.parseDouble(o.cost);
        // Every withdrawal counts whatever its status, and so does every penalty price.
        for (Withdrawal d : st.withdrawals) if (d.staffid.equals(w.staffid)) m[2] += Double.parseDouble(d.money);
        for (State.Penalty c : st.penalties) if (c.staffid.equals(w.staffid)) m[2] += Double.parseDouble(c.price);
        return m;
    }

    private String save(Part part) throws IOException {
        int dot = part.name.lastIndexOf('.');
        // Keeps the extension from the last dot of the client's name, or uses .jpg when there is
        // none; "photo.png" becomes 32 hex characters plus ".png".
        String name = UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? ".jpg" : part.name.substring(dot));
        Files.write(new File(uploads, name).toPath(), part.data);
        return "/uploads/" + name;
    }

    private static JsonObject page(List<JsonElement> items, Map<String, String> f) {
        // Ten items per page, numbered from 1; a page below 1 counts as 1, a page past the end
        // gives an empty list, and a page that does not parse fails with 400. 0 items give last 1,
        // 25 give 3, and page 3 of 25 returns items 20 to 24.
        int p = Math.max(1, Integer.parseInt(f.containsKey("page") ? f.get("page") : "1")), last = Math.max(1, (items.size() + 9) / 10);
        return obj("last_page", last, "data", items.subList(Math.min(items.size(), (p - 1) * 10), Math.min(items.size(), p * 10)));
    }

    private static JsonObject dated(Object o, long time) {
        JsonObject j = G.toJsonTree(o).getAsJsonObject();
        // Replaces the stored epoch seconds with the formatted date.
        j.addProperty("addtime", date(time));
        return j;
    }

    private static JsonArray pics(List<String> paths, String key) {
        JsonArray a = new JsonArray();
        for (String p : paths) a.add(obj(key, url(p)));
        return a;
    }

    static double[] here(Worker w) {
        // A saved position of exactly 0,0 counts as unset.
        return w.lat == 0 && w.lng == 0 ? new double[]{LAT, LNG} : new double[]{w.lat, w.lng};
    }

    static int metres(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.pow(Math.sin((lat2 - lat1) * r / 2), 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin((lng2 - lng1) * r / 2), 2);
        // Haversine great-circle distance, where 12742000 is twice an Earth radius of 6371 km, in
        // metres. Points 0.01 degrees of latitude apart give 1112.
        return (int) Math.round(12742000 * Math.asin(Math.sqrt(a)));
    }

    private void code(String tel, String code) {
        // The code must equal the last one sent to this number and is removed once it matches, so
        // each code passes one check; a wrong code leaves it in place.
        need(code != null && code.equals(st.sms.get(tel)), "验证码错误");
        st.sms.remove(tel);
    }

    private static void pwds(String pwd, String pwd2) {
        need(!empty(pwd), "请输入密码");
        need(pwd.equals(pwd2), "两次密码不一致");
    }

    private static void need(boolean ok, String msg) {
        // Every refusal raised through need() carries code 400.
        if (!ok) throw new No(400, msg);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static String url(String path) {
        // Null or empty gives "", a path starting with http is kept, and anything else gets HOST
        // in front.
        return empty(path) ? "" : path.startsWith("http") ? path : HOST + path;
    }

    private static String time(long seconds, boolean raw) {
        // Zero means unset and gives "".
        return seconds == 0 ? "" : raw ? String.valueOf(seconds) : date(seconds);
    }

    private static String date(long seconds) {
        // Minute precision in GMT+8; for example, 0 seconds prints 1970-01-01 08:00.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(new Date(seconds * 1000));
    }

    private static String fmt2(double d) {
        // Locale.ROOT keeps a dot as the decimal separator whatever the default locale.
        return String.format(Locale.ROOT, "%.2f", d);
    }

    private static JsonObject ok(String s) {
        return ok(s, s);
    }

    private static JsonObject ok(String msg, Object data) {
        return obj("code", 200, "msg", msg, "data", data);
    }

    /** A JSON object of the given key, value pairs (null values left out). */
    static JsonObject obj(Object... kv) {
        JsonObject r = new JsonObject();
        // Even positions are String keys and odd ones values. Each value goes through Gson, so
        // strings, numbers, lists and JSON elements all nest, and a null value leaves its key out.
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) r.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return r;
    }
}
