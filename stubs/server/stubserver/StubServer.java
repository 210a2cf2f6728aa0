/*
 * Stand-in for the app's backend server, which can't be had here (see README, "Stand-ins").
 * A small working replacement of the API the app calls: the JDK's HTTP server and fastjson,
 * state in memory, seeded from data.json beside this file. Every reply is computed from the
 * request and the state; nothing pays (PayUnifiedOrder only records the order) and no SMS is
 * sent: each code is printed on the console instead.
 * Start: mvn -q test-compile exec:java [-Dserver.port=PORT] (the pom names this class and the port)
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StubServer {
    /** Data file seeding the state; "{host}" in it stands for this server's own address. */
    public static final File DATA = new File("stubs/server/stubserver/data.json");

    private final HttpServer http;
    private final String host;
    private final JSONObject db;
    private final Map<String, Function<JSONObject, Object>> routes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final SecureRandom random = new SecureRandom();

    /** A refused request: answered with Status 400 and this Message. */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on " + server.host);
    }

    /** Starts on the given port (0: a free one). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        host = "http://localhost:" + http.getAddress().getPort();
        db = JSON.parseObject(new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8).replace("{host}", host));
        routes();
        http.createContext("/", this::handle);
        http.start();
    }

    public String host() {
        return host;
    }

    public void stop() {
        http.stop(0);
    }

    /** The state, for tests that check what a request stored. */
    public JSONObject state() {
        return db;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        String type = "application/json; charset=utf-8";
        int code = 200;
        try {
            File image = new File(DATA.getParentFile(), path);
            if (path.startsWith("/files/") && files.containsKey(path)) {
                reply = files.get(path);
                type = "image/jpeg";
            } else if (path.startsWith("/img/") && image.isFile()) {
                reply = Files.readAllBytes(image.toPath());
                type = "image/png";
            } else if (path.equals("/mobile/app/LINK_XIN_JIE_APP_VERSION.json")) {
                reply = db.getJSONObject("version").toJSONString().getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/Common/UpLoadFiles")) {
                reply = envelope(200, "", upload(exchange));
            } else if (routes.containsKey(path)) {
                String body = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
                JSONObject request = body.trim().isEmpty() ? new JSONObject() : JSON.parseObject(body);
                Object data;
                synchronized (this) {
                    data = routes.get(path).apply(request);
                }
                reply = envelope(200, "", data);
            } else {
                code = 404;
                reply = envelope(404, "没有这个地址：" + path, null);
            }
        } catch (Refused e) {
            reply = envelope(400, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = envelope(500, "服务器错误：" + e, null);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static byte[] envelope(int status, String message, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("Status", status);
        reply.put("Message", message);
        reply.put("Data", data);
        return JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Multipart upload: keeps each file part and answers [{FileUrl}] where it is then served. */
    private JSONArray upload(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = read(exchange.getRequestBody());
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        JSONArray result = new JSONArray();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("filename=")) {
                continue;
            }
            String content = part.substring(head + 4, part.length() - 2);
            String url = "/files/" + ids.incrementAndGet() + ".jpg";
            files.put(url, content.getBytes(StandardCharsets.ISO_8859_1));
            result.add(new JSONObject().fluentPut("FileUrl", host + url));
        }
        if (result.isEmpty()) {
            throw new Refused("没有收到文件");
        }
        return result;
    }

    // ------------------------------------------------------------------ helpers

    private String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private List<JSONObject> rows(String table, Predicate<JSONObject> filter) {
        return db.getJSONArray(table).stream().map(o -> (JSONObject) o).filter(filter).collect(Collectors.toList());
    }

    private JSONObject find(String table, String key, Object value) {
        return rows(table, o -> String.valueOf(value).equals(o.getString(key))).stream().findFirst()
                .orElseThrow(() -> new Refused("记录不存在"));
    }

    private JSONObject add(String table, JSONObject row) {
        db.getJSONArray(table).add(row);
        return row;
    }

    private JSONObject account(JSONObject request) {
        String accountId = request.getString("AccountId");
        String memberId = request.getString("MemberId");
        return rows("accounts", a -> a.getString("AccountId").equals(accountId) || a.getString("MemberId").equals(memberId))
                .stream().findFirst().orElseThrow(() -> new Refused("账户不存在"));
    }

    /** One page (1-based) of a list. */
    private static List<JSONObject> page(List<JSONObject> list, int size, int index) {
        int from = Math.max(0, (index - 1) * size);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    /** {Data: [page], Total} for the lists read under Data.Data (PageSize/PageIndex). */
    private static JSONObject dataPage(List<JSONObject> list, JSONObject request) {
        return new JSONObject().fluentPut("Data", page(list, request.getIntValue("PageSize"), request.getIntValue("PageIndex")))
                .fluentPut("Total", list.size());
    }

    /** {Rows: [page], Total} for the lists read under Data.Rows (Rows/Page). */
    private static JSONObject rowsPage(List<JSONObject> list, JSONObject request) {
        return new JSONObject().fluentPut("Rows", page(list, request.getIntValue("Rows"), request.getIntValue("Page")))
                .fluentPut("Total", list.size()).fluentPut("Page", request.getIntValue("Page"));
    }

    private static String require(JSONObject request, String key, String message) {
        String value = request.getString(key);
        if (value == null || value.trim().isEmpty()) {
            throw new Refused(message);
        }
        return value;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> list) {
        List<JSONObject> copy = new ArrayList<>(list);
        java.util.Collections.reverse(copy);
        return copy;
    }

    // ------------------------------------------------------------------ the API

    private void routes() {
        accountRoutes();
        roomRoutes();
        billRoutes();
        feeRoutes();
    }

    private void accountRoutes() {
        routes.put("/Member/Login", r -> {
            JSONObject a = rows("accounts", o -> o.getString("PhoneNum").equals(r.getString("Account"))).stream()
                    .findFirst().orElseThrow(() -> new Refused("账号不存在"));
            if (!a.getString("Password").equalsIgnoreCase(r.getString("Password"))) {
                throw new Refused("密码错误");
            }
            JSONObject data = new JSONObject();
            for (String key : new String[]{"AccountId", "MemberId", "Name", "HasIDCard", "HeadIcon"}) {
                data.put(key, a.get(key));
            }
            data.put("Token", md5(a.getString("AccountId") + random.nextLong()));
            return data;
        });
        routes.put("/Common/SendSMS", r -> {
            String phone = require(r, "PhoneNum", "手机号码为空");
            boolean exists = !rows("accounts", a -> a.getString("PhoneNum").equals(phone)).isEmpty();
            int type = r.getIntValue("Type");
            if (type == 1 && exists) {
                throw new Refused("该手机号码已注册");
            }
            if ((type == 2 || type == 3) && !exists) {
                throw new Refused("该手机号码未注册");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            System.out.println("SMS to " + phone + ": " + code);
            return new JSONObject().fluentPut("RegisterCode", md5(code));
        });
        routes.put("/Member/Register", r -> {
            String phone = require(r, "PhoneNum", "手机号码为空");
            if (!rows("accounts", a -> a.getString("PhoneNum").equals(phone)).isEmpty()) {
                throw new Refused("该手机号码已注册");
            }
            JSONObject a = new JSONObject();
            a.put("AccountId", newId());
            a.put("MemberId", newId());
            a.put("PhoneNum", phone);
            a.put("Password", require(r, "Password", "密码为空"));
            a.put("Name", r.getString("RealName"));
            a.put("NickName", "");
            a.put("Email", r.getString("Email"));
            a.put("Sex", 1);
            a.put("IDCard", "");
            a.put("HasIDCard", false);
            a.put("HeadIcon", "");
            add("accounts", a);
            return null;
        });
        routes.put("/Member/FindPassword", r -> {
            String phone = require(r, "PhoneNum", "手机号码为空");
            JSONObject a = find("accounts", "PhoneNum", phone);
            a.put("Password", require(r, "Password", "密码为空"));
            return null;
        });
        routes.put("/Member/ModifyPassword", r -> {
            JSONObject a = account(r);
            if (!a.getString("Password").equalsIgnoreCase(r.getString("OldPassword"))) {
                throw new Refused("原密码错误");
            }
            a.put("Password", require(r, "Password", "密码为空"));
            return null;
        });
        routes.put("/Member/QueryInfo", r -> {
            JSONObject info = (JSONObject) account(r).clone();
            info.remove("Password");
            return info;
        });
        routes.put("/Member/ModifyMemberInfo", r -> {
            JSONObject a = account(r);
            // empty or 0 means unchanged
            for (String key : new String[]{"NickName", "Name", "IDCard", "HeadIcon"}) {
                String value = r.getString(key);
                if (value != null && !value.isEmpty()) {
                    a.put(key, value);
                }
            }
            if (r.getString("EMail") != null && !r.getString("EMail").isEmpty()) {
                a.put("Email", r.getString("EMail"));
            }
            if (r.getIntValue("Sex") != 0) {
                a.put("Sex", r.getIntValue("Sex"));
            }
            return null;
        });
        routes.put("/Member/Verified", r -> {
            JSONObject a = account(r);
            String idCard = require(r, "IDCard", "身份证号码为空");
            if (!idCard.matches("\\d{17}[\\dXx]")) {
                throw new Refused("身份证号码格式不正确");
            }
            a.put("IDCard", idCard);
            a.put("HasIDCard", true);
            return null;
        });
        routes.put("/Member/QueryMemberMSGList", r -> {
            String accountId = r.getJSONObject("QueryJson").getString("AccountId");
            return rowsPage(newestFirst(rows("messages", m -> m.getString("AccountId").equals(accountId))), r);
        });
        routes.put("/Member/ReadMSG", r -> {
            find("messages", "Id", r.getString("Id")).put("IsRead", r.getIntValue("IsRead"));
            return null;
        });
        routes.put("/Room/QueryRoomListByMemberId", r -> rows("rooms", o -> o.getString("MemberId").equals(r.getString("MemberId"))));
    }

    private void roomRoutes() {
        routes.put("/SowingMap/QueryList", r -> rows("slides", s -> s.getIntValue("Category") == r.getJSONObject("QueryJson").getIntValue("Category")));
        routes.put("/SowingMap/HomePush", r -> new JSONObject().fluentPut("Rows", rows("news", n -> n.getBooleanValue("Push"))));
        routes.put("/SowingMap/QueryPageList", r -> {
            int type = r.getJSONObject("QueryJson").getIntValue("Type");
            return rowsPage(rows("news", n -> n.getIntValue("Type") == type), r);
        });
        routes.put("/SowingMap/QueryInfo", r -> {
            JSONObject q = r.getJSONObject("QueryJson");
            return rows("news", n -> n.getIntValue("Type") == q.getIntValue("Type")
                    && (q.getString("Id") == null || q.getString("Id").isEmpty() || n.getString("Id").equals(q.getString("Id"))))
                    .stream().findFirst().orElseThrow(() -> new Refused("记录不存在"));
        });
        routes.put("/PStruct/GetAreaList", r -> db.getJSONArray("areas"));
        routes.put("/PStruct/GetHotPStruct", r -> {
            List<JSONObject> hot = rows("roomTypes", t -> t.getBooleanValue("Hot"));
            return hot.subList(0, Math.min(hot.size(), Math.max(r.getIntValue("Rows"), 1)));
        });
        routes.put("/Property/QueryPropertyList", r -> {
            String areaId = r.getString("AreaId");
            return new JSONObject().fluentPut("Data", rows("properties", p -> inArea(p.getString("AreaId"), areaId)));
        });
        routes.put("/RoomType/QueryRoomTypeList", r -> {
            String keyWord = r.getString("KeyWord") == null ? "" : r.getString("KeyWord");
            String rental = r.getString("Rental") == null ? "" : r.getString("Rental");
            String areaId = r.getString("AreaId");
            String propertyId = r.getString("PropertyId");
            return dataPage(rows("roomTypes", t -> (t.getString("Name") + t.getString("PropertyName") + t.getString("AllAddress")).contains(keyWord)
                    && inRent(t.getIntValue("Minprice"), rental)
                    && inArea(t.getString("AreaId"), areaId)
                    && (propertyId == null || propertyId.isEmpty() || propertyId.equals(t.getString("PropertyId")))), r);
        });
        routes.put("/RoomType/QueryRoomTypeDetail", r -> {
            JSONObject t = find("roomTypes", "Id", r.getString("RoomTypeId"));
            JSONObject base = new JSONObject();
            base.put("Id", t.get("Id"));
            base.put("Name", t.get("Name"));
            base.put("BName", t.get("PropertyName"));
            base.put("Area", t.get("Area"));
            base.put("MinPrice", t.get("Minprice"));
            base.put("AllAddress", t.get("AllAddress"));
            base.put("RegionName", t.get("RegionName"));
            base.put("Content", t.get("Content"));
            base.put("ProductSetting", t.get("ProductSetting"));
            base.put("IsCollected", collected(r.getString("MemberId"), t.getString("Id")) ? "1" : "0");
            JSONArray images = new JSONArray();
            for (Object url : t.getJSONArray("Images")) {
                images.add(new JSONObject().fluentPut("Url", url));
            }
            return new JSONObject().fluentPut("BaseInfo", base).fluentPut("Imagelist", images);
        });
        routes.put("/RoomType/AddCollection", r -> {
            find("roomTypes", "Id", r.getString("ObjectId"));
            if (!collected(r.getString("MemberId"), r.getString("ObjectId"))) {
                add("collections", new JSONObject().fluentPut("MemberId", r.getString("MemberId")).fluentPut("ObjectId", r.getString("ObjectId")));
            }
            return null;
        });
        routes.put("/RoomType/CancelCollection", r -> {
            db.getJSONArray("collections").removeIf(o -> ((JSONObject) o).getString("MemberId").equals(r.getString("MemberId"))
                    && ((JSONObject) o).getString("ObjectId").equals(r.getString("ObjectId")));
            return null;
        });
        routes.put("/RoomType/QueryCollectionList", r -> dataPage(rows("roomTypes", t -> collected(r.getString("MemberId"), t.getString("Id"))), r));
        routes.put("/SearchRoomBill/CreateSearchRoomBill", r -> {
            JSONObject t = find("roomTypes", "Id", r.getString("ObjectId"));
            JSONObject bill = new JSONObject();
            bill.put("Id", newId());
            bill.put("RoomTypeName", t.get("Name"));
            bill.put("PropertyName", t.get("PropertyName"));
            bill.put("AllName", t.get("AllAddress"));
            bill.put("Area", t.get("Area"));
            bill.put("MinPrice", t.get("Minprice"));
            bill.put("MainPic", t.get("MainPic"));
            bill.put("Name", r.getString("Name"));
            bill.put("ContactPhone", require(r, "Phone", "联系电话为空"));
            bill.put("ExpectTime", r.getString("Date"));
            bill.put("Description", r.getString("Description"));
            bill.put("State", 1);
            return add("searchBills", bill).getString("Id");
        });
        routes.put("/SearchRoomBill/QuerySearchRoomBillList", r ->
                dataPage(newestFirst(rows("searchBills", b -> b.getString("ContactPhone").equals(r.getString("Phone")))), r));
        routes.put("/MemberIntention/CreateMemberIntention", r -> {
            JSONObject intention = new JSONObject();
            intention.put("Id", newId());
            for (String key : new String[]{"MemberId", "Phone", "Name", "SourceType", "ObjectId", "Date", "Description", "Category", "ObjectType"}) {
                intention.put(key, r.get(key));
            }
            require(r, "Phone", "联系电话为空");
            intention.put("ObjectName", objectName(r.getString("ObjectId")));
            intention.put("CreateDate", now("yyyy-MM-dd HH:mm"));
            return add("intentions", intention).getString("Id");
        });
        routes.put("/PStruct/QueryBookRoomLst", r -> {
            String phone = r.getJSONObject("QueryJson").getString("PhoneNum");
            return rowsPage(newestFirst(rows("intentions", i -> phone.equals(i.getString("Phone")))), r);
        });
    }

    private String objectName(String objectId) {
        for (String table : new String[]{"roomTypes", "rooms"}) {
            List<JSONObject> found = rows(table, o -> o.getString("Id").equals(objectId));
            if (!found.isEmpty()) {
                return found.get(0).getString("Name");
            }
        }
        return "";
    }

    private boolean collected(String memberId, String roomTypeId) {
        return !rows("collections", c -> c.getString("MemberId").equals(memberId) && c.getString("ObjectId").equals(roomTypeId)).isEmpty();
    }

    /** An area filter matches the area itself and everything under it. */
    private boolean inArea(String areaId, String filter) {
        for (String id = areaId; id != null; ) {
            if (filter == null || filter.isEmpty() || id.equals(filter)) {
                return true;
            }
            String current = id;
            List<JSONObject> area = rows("areas", a -> a.getString("AreaId").equals(current));
            id = area.isEmpty() ? null : area.get(0).getString("ParentId");
        }
        return false;
    }

    /** Rent codes a..h: 0-999, 1000-1999, ... 7000 and more; "" is any. */
    private static boolean inRent(int price, String code) {
        if (code.isEmpty()) {
            return true;
        }
        int step = code.charAt(0) - 'a';
        return step == 7 ? price >= 7000 : price >= step * 1000 && price < (step + 1) * 1000;
    }

    private void billRoutes() {
        routes.put("/RepairBill/Add", r -> newBill("repairBills", r, "BX"));
        routes.put("/LinkBill/Add", r -> newBill("linkBills", r, "LB"));
        routes.put("/RepairBill/QueryList", r -> listBills("repairBills", r));
        routes.put("/LinkBill/QueryList", r -> listBills("linkBills", r));
        routes.put("/RepairBill/QueryRepairBillDetail", r -> {
            JSONObject bill = find("repairBills", "Id", r.getString("Id"));
            JSONObject b = new JSONObject();
            b.put("Id", bill.get("Id"));
            b.put("Code", bill.get("Code"));
            b.put("Date", bill.get("Date"));
            b.put("State", bill.get("State"));
            b.put("Location", roomName(bill.getString("PStructId")));
            b.put("CustomerName", bill.get("ContactName"));
            b.put("TellPhone", bill.get("ContactPhone"));
            b.put("RepairContent", bill.get("Content"));
            JSONArray files = new JSONArray();
            for (Object f : bill.getJSONArray("Files")) {
                files.add(new JSONObject().fluentPut("Category", 2).fluentPut("FileUrl", ((JSONObject) f).getString("FileUrl")));
            }
            return new JSONObject().fluentPut("Bill", b).fluentPut("Detail", bill.getJSONObject("Detail")).fluentPut("File", files);
        });
        routes.put("/RepairBill/Score", r -> {
            JSONObject detail = find("repairBills", "Id", r.getString("BillId")).getJSONObject("Detail");
            detail.put("CommentCount", r.getIntValue("ScoreValue"));
            detail.put("CommentMan", r.getString("ScoreMan"));
            detail.put("CommentMemo", r.getString("Content"));
            detail.put("CommentDate", now("yyyy-MM-dd HH:mm"));
            return null;
        });
        routes.put("/CleanBill/CreateCleanBill", r -> {
            JSONObject bill = new JSONObject();
            bill.put("Id", newId());
            bill.put("Code", "BJ" + now("yyyyMMdd") + bill.getString("Id"));
            bill.put("Date", now("yyyy-MM-dd HH:mm"));
            bill.put("State", 1);
            bill.put("MemberId", r.getString("MemberId"));
            bill.put("Location", roomName(require(r, "PStructId", "未选择房间")));
            bill.put("CustomerName", find("accounts", "MemberId", r.getString("MemberId")).getString("Name"));
            bill.put("LinkMan", r.getString("Name"));
            bill.put("LinkPhone", r.getString("Phone"));
            bill.put("Content", require(r, "Content", "内容为空"));
            bill.put("ExpectDate", r.getString("Date"));
            bill.put("ScoreMan", "");
            bill.put("CreateFielList", r.getJSONArray("FielList"));
            return add("cleanBills", bill).getString("Id");
        });
        routes.put("/CleanBill/QueryCleanBillList", r -> dataPage(newestFirst(rows("cleanBills", b -> b.getString("MemberId").equals(r.getString("MemberId")))), r));
        routes.put("/CleanBill/GetCleanBillDetai", r -> find("cleanBills", "Id", r.getString("BillId")));
        routes.put("/CleanBill/Score", r -> {
            JSONObject bill = find("cleanBills", "Id", r.getString("BillId"));
            bill.put("ScoreValue", r.getIntValue("ScoreValue"));
            bill.put("ScoreMan", r.getString("ScoreMan"));
            bill.put("ScoreContent", r.getString("Content"));
            bill.put("ScoreDate", now("yyyy-MM-dd HH:mm"));
            return null;
        });
    }

    private String roomName(String roomId) {
        return find("rooms", "Id", roomId).getString("Name");
    }

    private String newBill(String table, JSONObject r, String prefix) {
        JSONObject bill = new JSONObject();
        bill.put("Id", newId());
        bill.put("Code", prefix + now("yyyyMMdd") + bill.getString("Id"));
        bill.put("Title", bill.getString("Code"));
        bill.put("Date", now("yyyy-MM-dd HH:mm"));
        bill.put("State", 1);
        bill.put("AccountId", r.getString("AccountId"));
        bill.put("PStructId", require(r, "PStructId", "未选择房间"));
        roomName(r.getString("PStructId"));
        bill.put("Content", require(r, "Content", "内容为空"));
        bill.put("ContactName", r.getString("ContactName"));
        bill.put("ContactPhone", r.getString("ContactPhone"));
        bill.put("Type", r.getIntValue("Type"));
        bill.put("Files", r.getJSONArray("Files") == null ? new JSONArray() : r.getJSONArray("Files"));
        bill.put("Detail", new JSONObject().fluentPut("CommentCount", 0));
        return add(table, bill).getString("Id");
    }

    private JSONObject listBills(String table, JSONObject r) {
        String accountId = r.getJSONObject("QueryJson").getString("AccountId");
        return rowsPage(newestFirst(rows(table, b -> b.getString("AccountId").equals(accountId))), r);
    }

    private void feeRoutes() {
        routes.put("/ReceivableFee/QueryFeeList", r -> new JSONObject().fluentPut("Data",
                rows("fees", f -> f.getString("PStructId").equals(r.getString("PStructId"))
                        && f.getDoubleValue("ReceivedAmount") < f.getDoubleValue("ReceiveAmount"))));
        routes.put("/ReceiptBill/CreateReceiptBill", r -> {
            JSONArray recordIds = r.getJSONArray("ReceivableRecordIds");
            if (recordIds == null || recordIds.isEmpty()) {
                throw new Refused("未选择费用");
            }
            JSONObject bill = new JSONObject();
            bill.put("Id", newId());
            bill.put("Code", "SK" + now("yyyyMMdd") + bill.getString("Id"));
            bill.put("Date", now("yyyy-MM-dd HH:mm"));
            // the request names the way in words; the bill keeps the words under ReceiveWay
            bill.put("ReceiveWay", r.getString("ReceiptWay"));
            bill.put("PStructId", r.getString("PStructId"));
            bill.put("PStructName", roomName(r.getString("PStructId")));
            JSONObject owner = find("rooms", "Id", r.getString("PStructId"));
            bill.put("MemberId", owner.getString("MemberId"));
            bill.put("CustomerName", find("accounts", "MemberId", owner.getString("MemberId")).getString("Name"));
            bill.put("State", 1);
            JSONArray details = new JSONArray();
            double total = 0;
            for (Object id : recordIds) {
                JSONObject fee = find("fees", "Id", id);
                if (fee.getIntValue("BState") == 1) {
                    throw new Refused("费用已在未支付的账单中");
                }
                fee.put("BState", 1);
                double amount = fee.getDoubleValue("ReceiveAmount") - fee.getDoubleValue("ReceivedAmount");
                total += amount;
                details.add(new JSONObject().fluentPut("Id", newId()).fluentPut("BillId", bill.get("Id")).fluentPut("FeeRecordId", id)
                        .fluentPut("FeeItemId", fee.get("FeeItemId")).fluentPut("FeeItemName", fee.get("FeeItemName"))
                        .fluentPut("BeginDate", fee.get("BeginDate")).fluentPut("EndDate", fee.get("EndDate"))
                        .fluentPut("ReceiveAmount", amount).fluentPut("Amount", amount).fluentPut("ReceivedAmount", 0));
            }
            bill.put("DetailList", details);
            // the app reads the amount of a receipt bill from ReceivedMoney
            bill.put("ReceivableMoney", total);
            bill.put("ReceivedMoney", total);
            return add("receiptBills", bill).getString("Id");
        });
        routes.put("/ReceiptBill/QueryBill", r -> dataPage(newestFirst(rows("receiptBills",
                b -> b.getString("MemberId").equals(r.getString("MemberId")) && b.getIntValue("State") == r.getIntValue("State"))), r));
        routes.put("/ReceiptBill/CompleteReceiptBill", r -> {
            JSONObject bill = find("receiptBills", "Id", r.getString("BillId"));
            if (bill.getIntValue("State") != 1) {
                throw new Refused("账单不是待支付状态");
            }
            bill.put("State", 2);
            bill.put("ReceiveWay", r.getString("ReceiptWay"));
            bill.put("SourceId", r.getString("SourceId"));
            for (Object d : bill.getJSONArray("DetailList")) {
                JSONObject detail = (JSONObject) d;
                detail.put("ReceivedAmount", detail.get("ReceiveAmount"));
                JSONObject fee = find("fees", "Id", detail.getString("FeeRecordId"));
                fee.put("ReceivedAmount", fee.get("ReceiveAmount"));
                fee.put("BState", 0);
            }
            return null;
        });
        routes.put("/ReceiptBill/CencalBill", r -> {
            JSONObject bill = find("receiptBills", "Id", r.getString("Billid"));
            if (bill.getIntValue("State") != 1) {
                throw new Refused("账单不是待支付状态");
            }
            db.getJSONArray("receiptBills").remove(bill);
            for (Object d : bill.getJSONArray("DetailList")) {
                find("fees", "Id", ((JSONObject) d).getString("FeeRecordId")).put("BState", 0);
            }
            return null;
        });
        routes.put("/ReceiptBill/PayUnifiedOrder", r -> {
            JSONObject order = new JSONObject();
            order.put("out_trade_no", require(r, "out_trade_no", "订单号为空"));
            order.put("total_fee", r.get("total_fee"));
            order.put("body", r.get("body"));
            order.put("prepay_id", "stub" + newId());
            order.put("nonce_str", md5(String.valueOf(random.nextLong())));
            order.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            add("payOrders", order);
            return order;
        });
        routes.put("/ReceiptBill/GetElectricAndWaterMoney", r -> find("energy", "PStructId", r.getString("PStructId")));
        routes.put("/ReceiptBill/QueryFeeDetail", r -> dataPage(newestFirst(rows("energyRows",
                e -> e.getString("PStructId").equals(r.getString("PStructId")) && e.getIntValue("MeterType") == r.getIntValue("MeterType")
                        && e.getString("Date").compareTo(r.getString("BeginDate")) >= 0
                        && e.getString("Date").compareTo(r.getString("EndDate") + "~") <= 0)), r));
        routes.put("/ReceiptBill/RechageFees", r -> {
            JSONObject balance = find("energy", "PStructId", r.getString("PStructId"));
            String key = r.getIntValue("Category") == 0 ? "ElectricMoney" : "WaterMoney";
            double money = r.getDoubleValue("Money");
            if (money <= 0) {
                throw new Refused("充值金额不正确");
            }
            balance.put(key, String.format("%.2f", Double.parseDouble(balance.getString(key)) + money));
            add("energyRows", new JSONObject().fluentPut("Id", newId()).fluentPut("PStructId", r.getString("PStructId"))
                    .fluentPut("CustomerId", r.getString("MemberId")).fluentPut("MeterType", r.getIntValue("Category"))
                    .fluentPut("Category", 2).fluentPut("Money", money).fluentPut("Date", now("yyyy-MM-dd HH:mm")));
            return null;
        });
        routes.put("/ApplyInvoice/CreateApplyInvoice", r -> {
            JSONObject invoice = new JSONObject();
            invoice.put("Id", newId());
            for (String key : new String[]{"Money", "MemberId", "InvoiceTitle", "ApplyMemo", "PStructId", "ExpectedDate"}) {
                invoice.put(key, r.get(key));
            }
            require(r, "Money", "金额为空");
            roomName(r.getString("PStructId"));
            return add("invoices", invoice).getString("Id");
        });
        // the Contract bean reads the rent under RentMoney, in the list as in the detail
        routes.put("/GYContract/QueryContractList", r -> dataPage(rows("contracts", c -> c.getString("MemberId").equals(r.getString("MemberId"))).stream()
                .map(c -> ((JSONObject) c.clone()).fluentPut("RentMoney", c.get("MonthlyRent"))).collect(Collectors.toList()), r));
        routes.put("/GYContract/GetContractDetail", r -> {
            JSONObject c = find("contracts", "Id", r.getString("Id"));
            JSONObject detail = (JSONObject) c.clone();
            detail.put("PStructName", c.get("RoomName"));
            detail.put("RentMoney", c.get("MonthlyRent"));
            detail.put("Phone", c.get("LinkPhone"));
            detail.put("SignTime", c.get("SignDate"));
            return detail;
        });
        routes.put("/SmartHardware/GetLockPassword", r -> {
            JSONObject room = find("rooms", "Id", r.getString("RoomId"));
            JSONObject owner = find("accounts", "MemberId", room.getString("MemberId"));
            if (!owner.getString("AccountId").equals(r.getString("AccountId"))) {
                throw new Refused("不是你的房间");
            }
            String password = String.format("%06d", random.nextInt(1000000));
            room.put("LockPassword", password);
            return new JSONObject().fluentPut("Password", password).fluentPut("RoomId", room.get("Id"));
        });
    }
}
