/*
 * Stand-in for the app's own server (the enterprise and common vehicle platforms and the app's REST
 * paths), which can't be had here and commands real vehicles. A small HTTP server on the JDK's
 * com.sun.net.httpserver that answers the paths the app posts to under /app/ from what it was sent:
 * accounts (SMS codes it issues, kept in an outbox, printed and readable at /app/standin/sms), login
 * sessions (a new login makes the old token answer rc -1), vehicles, person info, home address, subscriptions and passwords live in
 * memory; feedback, complaints and transparent transmissions are kept with sender and time, printed
 * and readable at /app/standin/received; vehicle data comes from stubs/standin/server-data.json, whose
 * dates are moved so that its "today" is today, filtered by vehicle, time span, month and page. A remote-control command changes the stored
 * condition. The enterprise licence check always refuses.
 *
 * Start it with StandInServer.start() (tests) or its main method (port from -Dstandin.port, else a free
 * one); either sets the system property elecvehicle.server to its base address, which the app reads.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    public static final String PROPERTY = "elecvehicle.server";
    static final String DATA_FILE = "stubs/standin/server-data.json";
    static final String DOWNLOAD_PATH = "download/elecvehicle.apk";
    static final String SMS_PATH = "standin/sms";
    static final String RECEIVED_PATH = "standin/received";
    /** System property: System.nanoTime() of the last reply, for tests that wait for a quiet server. */
    public static final String LAST_REPLY = "standin.lastReply";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Paths answered without a login session. */
    static final List<String> OPEN_PATHS = Arrays.asList("login.do", "logout.do", "userReg.do", "sendSMSCheckCode.do",
            "resetPassWord.do", "checkEnterpriseValidity.do", "version.do", "getLevelInfos.do", "getServiceNetworks.do",
            "getPageBreakRules.do", "getMonthBreakRules.do", "getInformationByCity.do", "getAccidents.do",
            "complainBreakRule.do");

    private static StandInServer server;

    private final JsonObject data;
    private final String baseUrl;
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, String> outbox = new HashMap<>();
    private final Map<String, List<String>> received = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /**
     * Starts the server once per JVM on a free loopback port, or reuses the live one that the
     * property elecvehicle.server already names, and returns the base address.
     */
    public static synchronized String start() throws IOException {
        String url = System.getProperty(PROPERTY);
        if (server == null && url != null && isLive(url)) {
            return url;
        }
        if (server == null) {
            server = new StandInServer(0);
            System.setProperty(PROPERTY, server.baseUrl);
        }
        return server.baseUrl;
    }

    /**
     * The last SMS code sent to a mobile number, as the phone would show it.
     */
    public static String smsCode(String mobile) throws IOException {
        if (server == null) {
            // the server runs in another class loader of this JVM: ask it
            URL url = new URL(System.getProperty(PROPERTY) + SMS_PATH + "?mobile=" + mobile);
            return new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8);
        }
        synchronized (server) {
            return server.outbox.get(mobile);
        }
    }

    /**
     * What the server was sent on a path that keeps nothing (feedback, complaint, transparent
     * transmission), one line each: time, sender, request.
     */
    public static String received(String path) throws IOException {
        if (server == null) {
            URL url = new URL(System.getProperty(PROPERTY) + RECEIVED_PATH + "?path=" + path);
            return new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8);
        }
        synchronized (server) {
            return server.receivedLines(path);
        }
    }

    private String receivedLines(String path) {
        return String.join("\n", received.getOrDefault(path, new ArrayList<>()));
    }

    public static void main(String[] args) throws Exception {
        server = new StandInServer(Integer.getInteger("standin.port", 0));
        System.setProperty(PROPERTY, server.baseUrl);
        System.out.println("StandInServer: -D" + PROPERTY + "=" + server.baseUrl);
        Thread.currentThread().join();
    }

    private static boolean isLive(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url + "version.do").openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(1000);
            return connection.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }

    private StandInServer(int port) throws IOException {
        data = loadData();
        for (JsonElement account : data.getAsJsonArray("accounts")) {
            JsonObject a = account.getAsJsonObject();
            a.addProperty("password", md5(a.get("password").getAsString()));
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/app/";
        http.createContext("/app/", this::handle);
        http.start();
    }

    /**
     * Reads the data file from the working directory or next to the compiled classes, and moves
     * every date of the data's year by the days between its "today" and today.
     */
    private static JsonObject loadData() throws IOException {
        File file = new File(DATA_FILE);
        if (!file.exists()) {
            try {
                File classes = new File(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                file = new File(classes.getParentFile().getParentFile(), DATA_FILE);
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        LocalDate dataToday = LocalDate.parse(new JsonParser().parse(text).getAsJsonObject().get("today").getAsString());
        long days = ChronoUnit.DAYS.between(dataToday, LocalDate.now());
        Matcher m = Pattern.compile(dataToday.getYear() + "-\\d\\d-\\d\\d").matcher(text);
        StringBuffer shifted = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(shifted, LocalDate.parse(m.group()).plusDays(days).toString());
        }
        m.appendTail(shifted);
        return new JsonParser().parse(shifted.toString()).getAsJsonObject();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/app/".length());
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        if (path.equals(SMS_PATH)) {
            String code = outbox.get(exchange.getRequestURI().getQuery().substring("mobile=".length()));
            body = String.valueOf(code).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        } else if (path.equals(RECEIVED_PATH)) {
            body = receivedLines(exchange.getRequestURI().getQuery().substring("path=".length())).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        } else if (path.equals(DOWNLOAD_PATH)) {
            // This package is a fixed line of text, not an APK archive that Android could install.
            body = "elecvehicle 1.0.1 update package".getBytes(StandardCharsets.UTF_8);
            type = "application/vnd.android.package-archive";
        } else {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject req = text.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
            Long uid = sessions.get(String.valueOf(exchange.getRequestHeaders().getFirst("AUTHTOKEN")));
            JsonObject reply;
            if (uid == null && !OPEN_PATHS.contains(path)) {
                reply = fail(-1, "账号已在其他设备登录，请重新登录");
            } else {
                try {
                    reply = answer(path, req, uid == null ? 0 : uid);
                } catch (RuntimeException e) {
                    reply = fail(1, "请求参数错误: " + e);
                }
            }
            if (reply == null) {
                status = 404;
                reply = fail(404, "not found: " + path);
            }
            body = reply.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        System.setProperty(LAST_REPLY, String.valueOf(System.nanoTime()));
    }

    /**
     * The reply to one request; uid is the logged-in user, or 0 on the open paths.
     */
    private JsonObject answer(String path, JsonObject req, long uid) {
        JsonObject account = find("accounts", a -> a.get("uid").getAsLong() == uid);
        JsonObject vehicle = req.has("vid") ? vehicleOf(uid, req.get("vid").getAsLong()) : null;
        if (req.has("vid") && account != null && vehicle == null && !path.equals("operShareUser.do")) {
            return fail(1, "车辆不存在");
        }
        switch (path) {
            // 企业校验：授权服务不可用，始终拒绝
            case "checkEnterpriseValidity.do":
                return fail(1, "NetworkNotValidity");
            case "version.do": {
                JsonObject reply = ok(data.getAsJsonObject("version"));
                reply.addProperty("downloadUrl", baseUrl + DOWNLOAD_PATH);
                return reply;
            }
            // 账户
            case "sendSMSCheckCode.do": {
                String mobile = str(req, "sim");
                boolean exists = find("accounts", a -> str(a, "mobile").equals(mobile)) != null;
                if (mobile.isEmpty()) {
                    return fail(1, "手机号不能为空");
                } else if (req.get("opType").getAsInt() == 1 && exists) {
                    return fail(1, "该手机号已注册");
                } else if (req.get("opType").getAsInt() == 0 && !exists) {
                    return fail(1, "该手机号未注册");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                outbox.put(mobile, code);
                System.out.println("StandInServer: SMS " + mobile + " 验证码 " + code);
                return ok(null);
            }
            case "login.do": {
                JsonObject a = find("accounts", x -> str(x, "mobile").equals(str(req, "userMobile")));
                if (a == null || !str(a, "password").equals(str(req, "passWord"))) {
                    return fail(1, "账号或密码错误");
                }
                long id = a.get("uid").getAsLong();
                sessions.values().remove(id);
                String token = UUID.randomUUID().toString();
                sessions.put(token, id);
                JsonObject reply = ok(null);
                reply.addProperty("uid", id);
                reply.addProperty("type", a.get("type").getAsInt());
                reply.addProperty("authToken", token);
                return reply;
            }
            case "logout.do":
                sessions.values().remove(req.get("uid").getAsLong());
                return ok(null);
            case "userReg.do": {
                String mobile = str(req, "userMobile");
                if (find("accounts", a -> str(a, "mobile").equals(mobile)) != null) {
                    return fail(1, "该手机号已注册");
                } else if (!takeCode(mobile, str(req, "checkCode"))) {
                    return fail(1, "验证码错误");
                }
                JsonObject a = new JsonParser().parse("{type:1,nickName:'',name:'',sex:0,birthday:'',levelName:'无',level:0,"
                        + "driveScore:0,estimateDate:'',controlPassword:'',withoutPassword:0,subs:[]}").getAsJsonObject();
                JsonArray accounts = data.getAsJsonArray("accounts");
                a.addProperty("uid", accounts.get(accounts.size() - 1).getAsJsonObject().get("uid").getAsLong() + 1);
                a.addProperty("mobile", mobile);
                a.addProperty("password", str(req, "passWord"));
                accounts.add(a);
                return ok(null);
            }
            case "resetPassWord.do": {
                JsonObject a = find("accounts", x -> str(x, "mobile").equals(str(req, "userMobile")));
                if (a == null) {
                    return fail(1, "该手机号未注册");
                } else if (!takeCode(str(req, "userMobile"), str(req, "checkCode"))) {
                    return fail(1, "验证码错误");
                }
                a.addProperty("password", str(req, "newPassWord"));
                return ok(null);
            }
            case "changePassWord.do":
                if (!str(account, "password").equals(str(req, "oldPassWord"))) {
                    return fail(1, "原密码错误");
                }
                account.addProperty("password", str(req, "newPassWord"));
                return ok(null);
            case "changeSim.do": {
                // the number that is not the account's own is the new one; the code was sent to it
                String mobile = str(account, "mobile").equals(str(req, "newUserMobile"))
                        ? str(req, "oldUserMobile") : str(req, "newUserMobile");
                if (find("accounts", a -> str(a, "mobile").equals(mobile)) != null) {
                    return fail(1, "该手机号已注册");
                } else if (!takeCode(mobile, str(req, "checkCode"))) {
                    return fail(1, "验证码错误");
                }
                account.addProperty("mobile", mobile);
                return ok(null);
            }
            // 个人信息与设置
            case "getPersonInfo.do": {
                JsonObject reply = ok(account);
                reply.remove("password");
                reply.addProperty("userMobile", str(account, "mobile"));
                return reply;
            }
            case "setPersonInfo.do":
                for (String key : new String[]{"nickName", "name", "sex", "birthday"}) {
                    if (req.has(key)) {
                        account.add(key, req.get(key));
                    }
                }
                return ok(null);
            case "getHomeAddress.do": {
                JsonObject home = account.getAsJsonObject("home");
                return ok(home != null ? home : new JsonParser().parse("{address:'',lon:0,lat:0,alarmDistance:0}").getAsJsonObject());
            }
            case "setHomeAddress.do": {
                JsonObject home = new JsonObject();
                home.addProperty("address", str(req, "address"));
                home.addProperty("lon", req.get("lon").getAsDouble());
                home.addProperty("lat", req.get("lat").getAsDouble());
                home.addProperty("alarmDistance", req.get("alarmDistance").getAsDouble());
                account.add("home", home);
                return ok(null);
            }
            case "getSubscribNotification.do": {
                JsonArray subs = new JsonArray();
                for (JsonElement type : account.getAsJsonArray("subs")) {
                    JsonObject sub = new JsonObject();
                    sub.add("type", type);
                    subs.add(sub);
                }
                JsonObject reply = ok(null);
                reply.add("subs", subs);
                return reply;
            }
            case "subscribNotification.do": {
                JsonArray types = new JsonArray();
                for (JsonElement sub : req.getAsJsonArray("subs")) {
                    types.add(sub.getAsJsonObject().get("type"));
                }
                account.add("subs", types);
                return ok(null);
            }
            case "setControlPassword.do":
                account.add("controlPassword", req.get("controlPassword"));
                return ok(null);
            case "setIsWithoutPassword.do":
                account.add("withoutPassword", req.get("withoutPassword"));
                return ok(null);
            case "setVehCity.do":
                account.add("city", req.get("city"));
                return ok(null);
            case "getDriveScoreReport.do": {
                JsonObject reply = ok(null);
                reply.add("estimateDate", account.get("estimateDate"));
                return reply;
            }
            case "getLevelInfos.do":
                return list(data.getAsJsonArray("levels"), false);
            case "getMonthBadDrivingBehavior.do":
                return list(records("badDriving", req, "time"), false);
            case "onlineFeedback.do":
            case "transpTransmission.do":
            case "complainBreakRule.do": {
                String line = LocalDateTime.now().format(TIME) + " " + (account == null ? "未登录" : str(account, "mobile")) + " " + req;
                received.computeIfAbsent(path, p -> new ArrayList<>()).add(line);
                System.out.println("StandInServer: " + path + " " + line);
                return ok(null);
            }
            // 车辆
            case "getAppUserVehicles.do": {
                JsonArray vehicles = new JsonArray();
                for (JsonElement v : data.getAsJsonArray("vehicles")) {
                    if (vehicleOf(uid, v.getAsJsonObject().get("vid").getAsLong()) != null) {
                        vehicles.add(vehicleForm(v.getAsJsonObject(), uid));
                    }
                }
                JsonObject reply = ok(null);
                reply.add("vehicles", vehicles);
                return reply;
            }
            case "addVehicleForOwner.do": {
                JsonObject v = find("vehicles", x -> str(x, "vin").equals(str(req, "vin")));
                if (v == null) {
                    return fail(1, "车架号不存在");
                } else if (v.get("owner").getAsLong() != 0) {
                    return fail(1, "该车辆已被绑定");
                }
                v.addProperty("owner", uid);
                v.addProperty("vehName", str(req, "vehName"));
                v.addProperty("bindDate", LocalDate.now().toString());
                return ok(null);
            }
            case "delVehicle.do":
                if (!str(account, "password").equals(str(req, "passWord"))) {
                    return fail(1, "密码错误");
                }
                if (req.get("opType").getAsInt() == 0 && vehicle.get("owner").getAsLong() == uid) {
                    vehicle.addProperty("owner", 0);
                    vehicle.add("shares", new JsonArray());
                } else {
                    JsonObject share = share(vehicle, str(account, "mobile"));
                    if (share == null) {
                        return fail(1, "无权删除该车辆");
                    }
                    vehicle.getAsJsonArray("shares").remove(share);
                }
                return ok(null);
            case "setVehicleName.do":
                vehicle.add("vehName", req.get("vehName"));
                return ok(null);
            case "operShareUser.do":
                return operShareUser(req, uid);
            case "getVehConfig.do":
            case "getVehGuardConfig.do": {
                JsonObject reply = ok(null);
                reply.add("guardSensor", vehicle.get("guardSensor"));
                reply.add("isAutoUnlock", vehicle.get("isAutoUnlock"));
                return reply;
            }
            case "setVehConfig.do":
            case "setVehGuardConfig.do":
                for (String key : new String[]{"guardSensor", "isAutoUnlock"}) {
                    if (req.has(key)) {
                        vehicle.add(key, req.get(key));
                    }
                }
                return ok(null);
            case "remoteControl.do": {
                JsonObject condition = vehicle.getAsJsonObject("condition");
                int onOff = req.get("onOff").getAsInt();
                switch (req.get("type").getAsInt()) {
                    case 1: // 设防(0)/解防(1)
                        condition.addProperty("lockState", onOff == 0 ? 1 : 0);
                        break;
                    case 2: // 熄火(0)/启动(1)
                        condition.addProperty("vehState", onOff == 0 ? 0 : 1);
                        break;
                    // Find-vehicle (3) and seat-unlock (7) reach no vehicle here; unlike the
                    // platform this stands in for, which commands real vehicles, they only refresh
                    // gpsTime below.
                    case 3: // 寻车
                    case 7: // 解座锁
                        break;
                    default:
                        return fail(1, "不支持的控制指令");
                }
                condition.addProperty("gpsTime", LocalDateTime.now().format(TIME));
                return ok(null);
            }
            case "getVehCondition.do": {
                JsonObject reply = ok(null);
                reply.add("lastVehCon", vehicle.get("condition"));
                return reply;
            }
            case "getLastPos.do": {
                JsonObject reply = ok(null);
                reply.add("gpsTime", vehicle.getAsJsonObject("condition").get("gpsTime"));
                reply.add("lat", vehicle.get("lat"));
                reply.add("lon", vehicle.get("lon"));
                return reply;
            }
            case "getBattDetail.do":
                return ok(vehicle.getAsJsonObject("battDetail"));
            case "getBattMile.do":
                return list(vehicle.getAsJsonArray("battMile"), false);
            // 车辆数据
            case "getHistoryTracks.do":
                return tracks(req);
            case "getTrip.do":
                return tripsOfDay(req);
            case "getPageTrip.do":
                return page(records("trips", req, "startTime"), req, "pageNum", "dataLst");
            case "getRidingStatistics.do":
                return ridingStatistics(req);
            case "getPushedPageNotices.do": {
                JsonObject reply = page(records("notices", req, "ct"), req, "pageNum", "notices");
                for (JsonElement notice : reply.getAsJsonArray("notices")) {
                    notice.getAsJsonObject().addProperty("uid", uid);
                }
                return reply;
            }
            case "getPageFault.do":
                return page(records("faults", req, "time"), req, "pageNum", "dataLst");
            case "getMonthFault.do":
                return list(records("faults", req, "time"), false);
            case "getFaultDetail.do":
                return ok(find("faults", f -> str(f, "faultId").equals(str(req, "faultId"))));
            case "getPageBreakRules.do":
                return page(records("breakRules", req, "time"), req, "pageNum", "dataLst");
            case "getMonthBreakRules.do":
                return list(records("breakRules", req, "time"), false);
            case "getAccidents.do":
                return page(records("accidents", req, "time"), req, "pageNum", "dataLst");
            case "getInformationByCity.do":
                return page(records("information", req, "timestamp"), req, "pageNum", "dataLst");
            case "getServiceNetworks.do":
                return serviceNetworks(req);
            default:
                return null;
        }
    }

    /**
     * The vehicle with this vid if the user owns it or has it shared and not blocked.
     */
    private JsonObject vehicleOf(long uid, long vid) {
        JsonObject account = find("accounts", a -> a.get("uid").getAsLong() == uid);
        JsonObject v = find("vehicles", x -> x.get("vid").getAsLong() == vid);
        if (account == null || v == null) {
            return null;
        }
        JsonObject share = share(v, str(account, "mobile"));
        boolean shared = share != null && share.get("state").getAsInt() == 0;
        return v.get("owner").getAsLong() == uid || shared ? v : null;
    }

    private static JsonObject share(JsonObject vehicle, String mobile) {
        for (JsonElement s : vehicle.getAsJsonArray("shares")) {
            if (str(s.getAsJsonObject(), "mobile").equals(mobile)) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject vehicleForm(JsonObject v, long uid) {
        JsonObject form = v.deepCopy();
        for (String key : new String[]{"owner", "shares", "condition", "battDetail", "battMile", "lat", "lon", "guardSensor", "isAutoUnlock"}) {
            form.remove(key);
        }
        long owner = v.get("owner").getAsLong();
        form.addProperty("isOwner", owner == uid ? 1 : 0);
        JsonObject ownerAccount = find("accounts", a -> a.get("uid").getAsLong() == owner);
        JsonObject ownerInfo = new JsonParser().parse("{isOwner:1,state:0,controlRight:1,traceRight:1,realLocRight:1,expireDate:''}").getAsJsonObject();
        ownerInfo.addProperty("mobile", str(ownerAccount, "mobile"));
        ownerInfo.addProperty("name", str(ownerAccount, "name"));
        ownerInfo.add("bindDate", v.get("bindDate"));
        JsonArray users = new JsonArray();
        users.add(ownerInfo);
        for (JsonElement s : v.getAsJsonArray("shares")) {
            JsonObject info = s.getAsJsonObject().deepCopy();
            info.addProperty("isOwner", 0);
            users.add(info);
        }
        form.add("userInfos", users);
        return form;
    }

    /**
     * 共享用户操作: 0 adds, 1 blocks, 2 deletes, 3 changes name, rights or expiry, 4 unblocks (until
     * the expiry sent) the user with this mobile on a vehicle the requester owns.
     */
    private JsonObject operShareUser(JsonObject req, long uid) {
        JsonObject v = find("vehicles", x -> x.get("vid").getAsLong() == req.get("vid").getAsLong());
        if (v == null || v.get("owner").getAsLong() != uid) {
            return fail(1, "只有车主可以管理共享用户");
        }
        int operType = req.get("operType").getAsInt();
        JsonObject share = share(v, str(req, "mobile"));
        if (operType == 0) {
            if (share != null) {
                return fail(1, "该用户已共享");
            }
            share = new JsonObject();
            share.add("mobile", req.get("mobile"));
            share.addProperty("bindDate", LocalDate.now().toString());
            share.addProperty("state", 0);
            v.getAsJsonArray("shares").add(share);
        } else if (share == null) {
            return fail(1, "共享用户不存在");
        } else if (operType == 1 || operType == 4) {
            share.addProperty("state", operType == 1 ? 1 : 0);
            if (operType == 1) {
                return ok(null);
            }
        } else if (operType == 2) {
            v.getAsJsonArray("shares").remove(share);
            return ok(null);
        }
        for (String key : new String[]{"name", "controlRight", "traceRight", "realLocRight", "expireDate"}) {
            if (req.has(key) && !(req.get(key).getAsString().startsWith("-"))) {
                share.add(key, req.get(key));
            }
        }
        return ok(null);
    }

    /**
     * The records of the requested vehicle (by vid or vin) within the time span [start, end] or
     * the month queryMonth, newest first.
     */
    private JsonArray records(String name, JsonObject req, String timeKey) {
        String start = str(req, "start");
        String end = req.has("end") ? str(req, "end") : "9999";
        String month = str(req, "queryMonth");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) {
            JsonObject r = e.getAsJsonObject();
            String time = str(r, timeKey);
            boolean sameVehicle = (!req.has("vid") || r.get("vid").getAsLong() == req.get("vid").getAsLong())
                    && (!req.has("vin") || str(r, "vin").equals(str(req, "vin")))
                    && (!req.has("city") || str(r, "city").equals(str(req, "city")));
            if (sameVehicle && time.startsWith(month) && time.compareTo(start) >= 0 && time.compareTo(end) <= 0) {
                found.add(r);
            }
        }
        found.sort(Comparator.comparing((JsonObject r) -> str(r, timeKey)).reversed());
        JsonArray array = new JsonArray();
        found.forEach(array::add);
        return array;
    }

    private static JsonObject page(JsonArray items, JsonObject req, String pageKey, String listKey) {
        int size = req.get("pageSize").getAsInt();
        int from = req.get(pageKey).getAsInt() * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            page.add(items.get(i));
        }
        JsonObject reply = ok(null);
        reply.addProperty("hasMore", items.size() > from + size);
        reply.add(listKey, page);
        return reply;
    }

    private static JsonObject list(JsonArray items, boolean hasMore) {
        JsonObject reply = ok(null);
        reply.addProperty("hasMore", hasMore);
        reply.add("dataLst", items);
        return reply;
    }

    /**
     * Track points in [startTime, endTime], oldest first, at least space seconds apart, at most
     * limit of them.
     */
    private JsonObject tracks(JsonObject req) {
        JsonObject span = new JsonObject();
        span.add("vid", req.get("vid"));
        span.add("start", req.get("startTime"));
        span.add("end", req.get("endTime"));
        JsonArray all = records("tracks", span, "gpsTime");
        int space = req.has("space") ? req.get("space").getAsInt() : 0;
        int limit = req.get("limit").getAsInt();
        JsonArray points = new JsonArray();
        LocalDateTime last = null;
        boolean hasMore = false;
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject p = all.get(i).getAsJsonObject();
            LocalDateTime time = LocalDateTime.parse(str(p, "gpsTime"), TIME);
            if (last != null && ChronoUnit.SECONDS.between(last, time) < space) {
                continue;
            }
            if (points.size() == limit) {
                hasMore = true;
                break;
            }
            points.add(p);
            last = time;
        }
        JsonObject reply = ok(null);
        reply.addProperty("hasMore", hasMore);
        reply.addProperty("lastTime", last == null ? "" : last.format(TIME));
        reply.add("points", points);
        return reply;
    }

    private JsonObject tripsOfDay(JsonObject req) {
        JsonObject day = new JsonObject();
        day.add("vid", req.get("vid"));
        day.add("queryMonth", req.get("date"));
        JsonArray trips = records("trips", day, "startTime");
        double mile = 0;
        int seconds = 0;
        for (JsonElement t : trips) {
            mile += t.getAsJsonObject().get("mile").getAsDouble();
            seconds += t.getAsJsonObject().get("drivingTime").getAsInt();
        }
        JsonObject reply = list(trips, false);
        reply.addProperty("totalMile", Math.round(mile * 10) / 10.0);
        reply.addProperty("avgSpeed", seconds == 0 ? 0 : Math.round(mile * 36000 / seconds) / 10.0);
        reply.addProperty("drivingTime", seconds);
        return reply;
    }

    /**
     * 骑行统计 from the trips: the last historyTimeId days (type 1), weeks (2, from Monday) or
     * months (3) up to today, oldest first.
     */
    private JsonObject ridingStatistics(JsonObject req) {
        int type = req.get("type").getAsInt();
        int count = req.get("historyTimeId").getAsInt();
        LocalDate today = LocalDate.now();
        LocalDate first = type == 1 ? today : type == 2 ? today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)) : today.withDayOfMonth(1);
        JsonArray spans = new JsonArray();
        double total = 0;
        List<String> days = new ArrayList<>();
        for (int i = count - 1; i >= 0; i--) {
            LocalDate from = type == 1 ? first.minusDays(i) : type == 2 ? first.minusWeeks(i) : first.minusMonths(i);
            LocalDate to = type == 1 ? from.plusDays(1) : type == 2 ? from.plusWeeks(1) : from.plusMonths(1);
            double mile = 0;
            double maxSpeed = 0;
            int seconds = 0;
            for (JsonElement e : data.getAsJsonArray("trips")) {
                JsonObject t = e.getAsJsonObject();
                String day = str(t, "startTime").substring(0, 10);
                if (t.get("vid").getAsLong() == req.get("vid").getAsLong()
                        && day.compareTo(from.toString()) >= 0 && day.compareTo(to.toString()) < 0) {
                    mile += t.get("mile").getAsDouble();
                    seconds += t.get("drivingTime").getAsInt();
                    maxSpeed = Math.max(maxSpeed, t.get("avgSpeed").getAsDouble());
                    if (!days.contains(day)) {
                        days.add(day);
                    }
                }
            }
            JsonObject form = new JsonObject();
            form.addProperty("date", from.toString());
            form.addProperty("drivingTime", seconds);
            form.addProperty("maxSpeed", maxSpeed);
            form.addProperty("mile", Math.round(mile * 10) / 10.0);
            spans.add(form);
            total += mile;
        }
        JsonObject reply = list(spans, false);
        reply.addProperty("mile", Math.round(total * 10) / 10.0);
        reply.addProperty("totalDay", days.size());
        return reply;
    }

    /**
     * 服务网点 whose name or address holds key, nearest to (lon, lat) first.
     */
    private JsonObject serviceNetworks(JsonObject req) {
        double lon = req.get("lon").getAsDouble();
        double lat = req.get("lat").getAsDouble();
        String key = str(req, "key");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("serviceNetworks")) {
            JsonObject n = e.getAsJsonObject();
            if (str(n, "name").contains(key) || str(n, "address").contains(key)) {
                found.add(n);
            }
        }
        found.sort(Comparator.comparingDouble(n -> Math.hypot(n.get("lon").getAsDouble() - lon, n.get("lat").getAsDouble() - lat)));
        JsonArray array = new JsonArray();
        found.forEach(array::add);
        return page(array, req, "pageIndex", "dataLst");
    }

    /**
     * Checks a code against the last one sent to the number; a matching code is used up.
     */
    private boolean takeCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(outbox.get(mobile))) {
            return false;
        }
        outbox.remove(mobile);
        return true;
    }

    private JsonObject find(String name, Predicate<JsonObject> test) {
        for (JsonElement e : data.getAsJsonArray(name)) {
            if (test.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static JsonObject ok(JsonObject fields) {
        JsonObject reply = fields == null ? new JsonObject() : fields.deepCopy();
        reply.addProperty("rc", 0);
        reply.addProperty("errMsg", "");
        return reply;
    }

    private static JsonObject fail(int rc, String errMsg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("rc", rc);
        reply.addProperty("errMsg", errMsg);
        return reply;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes())) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
