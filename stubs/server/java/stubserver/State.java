// Stand-in for the app's backend (part of StubServer): its state in memory, seeded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in backend's state (part of stubs/server, not the app): seeded from seed.json at each
 * start, read by every answer and changed by every write. Public so that tests can look and set.
 */
public class State {
    public List<Worker> workers = new ArrayList<>();
    /** Open orders have no staff and status "1"; the others belong to a worker's staffid. */
    public List<Order> orders = new ArrayList<>();
    public List<Withdrawal> withdrawals = new ArrayList<>();
    public List<Penalty> penalties = new ArrayList<>();
    public List<JsonObject> skills = new ArrayList<>(), stores = new ArrayList<>(), questions = new ArrayList<>();
    /** District id (as sent by shenheRefer's area) to its name. */
    public Map<String, String> areas = new HashMap<>();
    public JsonObject about, version;
    public String orderRule, cashNotes, cusTel;
    /** Phone number to the last SMS code sent to it (removed once used). */
    public Map<String, String> sms = new HashMap<>();
    public String lastSms;
    /** PHPSESSID cookie value to the logged-in worker. */
    public Map<String, Worker> sessions = new HashMap<>();

    public static class Worker {
        public String staffid, tel, pwd, paypwd, shenhe = "0", reason, nickname, headimg, jgid;
        public long addtime;
        public int is_open = 1;
        /** Last changeLocation; 0 means unknown. */
        public double lat, lng;
        /** Profile from shenheRefer: contact is its tel, area a district id, skill a skill id. */
        public String name, contact, area, address, skill, upimg, downimg;
        public String zfbname, zfbnum, banknum, bankname, bankperson;
        public StoreApply store;
    }

    /** status: "0" under review, "1" approved (tel and pwd are the merchant account), "2" refused. */
    public static class StoreApply {
        public String status, reason, name, tel, descri, posimg, consimg, license, pwd;
    }

    /** type "1" regular, "2" after-sale; times in epoch seconds; pictures as paths. */
    public static class Order {
        public String out_trade_no, type, staff, status, name, image, sname, price, cost, con_name, con_img, tel,
                address, dis, lat, lng, remark, cause, pay_number, after_title, after_content;
        public int sum;
        public long addtime, pretime, after_time;
        public List<String> spic = new ArrayList<>(), capic = new ArrayList<>(), rempic = new ArrayList<>(),
                after_images = new ArrayList<>();
    }

    /** type "1" WeChat, "2" Alipay, "3" bank; status "1" processed, "0" not yet. */
    public static class Withdrawal {
        public String staffid, type, yh, money, status;
        public long addtime;
    }

    public static class Penalty {
        public String staffid, content, price;
        public long addtime;
    }

    public static State load(File seed) throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(seed.toPath()), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, State.class);
        }
    }

    public Worker worker(String tel) {
        for (Worker w : workers) if (w.tel.equals(tel)) return w;
        return null;
    }

    public Order order(String no) {
        for (Order o : orders) if (o.out_trade_no.equals(no)) return o;
        return null;
    }
}
