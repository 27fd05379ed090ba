/*
 * Stand-in for the app's backend, which can't be reached from here: a small HTTP server on
 * 127.0.0.1 with the one API that the app calls (a form POST to ?service=Name, answering
 * {"ret":…, "msg":…, "data":…}) and plain pages for the links it hands out. It keeps its own
 * products, banners, articles, questions, members and messages, and answers from them and the
 * request. It sends no SMS: Smsend.sendSms answers that the message could not go out, so the login
 * screen shows the code to type; a test may set smsCode to act as if an SMS carried that code, which
 * User.login then checks. Under /img/ it draws a placeholder PNG, a disc in a colour taken
 * from the path. Tests and the start run it in-process and point CallUrls.PFURL at url().
 */
package com.example.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class BackendServer {

    public static final int PAGE_SIZE = 8;
    /** classify_id of each class, in the order of the app's loan tabs. */
    public static final String[] CLASS_IDS = {"4", "1", "3", "2"};
    public static final String[] CLASS_NAMES = {"闪电贷", "秒借钱", "工薪贷", "分期贷"};

    public static class Product {
        public String id, classifyId, name, repayType;
        public int appAmount, moneyMin, moneyMax, lendingHours, deadlineMin, deadlineMax;
        public String rate, passing;
        public List<String> application, required;
    }

    public static class Article {
        public String title, subtitle, time, linkUrl;
    }

    public static class MessageItem {
        public int id;
        public String memberId, title, content, time;
        public boolean read;
    }

    // What the app is told; tests and the start may change any of it between requests.
    public int latestVersion = 101;
    public int lowestSupportedVersion = 0;
    public List<String> updatePrompt = new ArrayList<>(Arrays.asList("1. 修复已知问题", "2. 提升借款速度"));
    public int displayXianjin = 1, displayMore = 1, displayZixun = 1;
    public final Map<String, Integer> sectionStart = new LinkedHashMap<>();
    public int adId = 7, adRunStatus = 1, adLinkStatus = 1;
    public String hotProductId;
    public String hotProductTitle = "今日热门: 极速放款";
    /** The code that an SMS carries once a test sets one; while it is null no SMS goes out. */
    public String smsCode;
    public final List<Product> products = new ArrayList<>();
    public final List<Article> articles = new ArrayList<>();
    public final List<String[]> questions = new ArrayList<>();
    public String cooperation = "商务合作: 请发邮件至 bd@example.com, 我们会在三个工作日内联系您。";

    private final Map<String, String> memberIdByPhone = new HashMap<>();
    private final Map<String, List<String>> applications = new HashMap<>();
    private final List<MessageItem> messages = new ArrayList<>();
    private final Map<String, Integer> adClicks = new HashMap<>();
    private final Map<String, Integer> starts = new HashMap<>();
    private final List<Map<String, String>> requests = new ArrayList<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    public BackendServer() {
        for (String section : new String[]{"banner", "hotProduct", "prod_class", "classList", "information"}) {
            sectionStart.put(section, 1);
        }
        String[] repay = {"到期还本付息", "等额本息", "先息后本", "随借随还"};
        for (int c = 0; c < CLASS_IDS.length; c++) {
            for (int i = 1; i <= 10; i++) {
                Product p = new Product();
                p.id = String.valueOf(100 + c * 10 + i);
                p.classifyId = CLASS_IDS[c];
                p.name = CLASS_NAMES[c] + i + "号";
                p.appAmount = 1000 + 137 * (c * 10 + i);
                p.moneyMin = 500 * (c + 1);
                p.moneyMax = 1000 * (c + 2 + i);
                p.lendingHours = 1 + (i % 4);
                p.rate = "0.0" + (3 + (i + c) % 6) + "%";
                p.passing = "日利率" + p.rate;
                p.deadlineMin = 7 * (c + 1);
                p.deadlineMax = 30 * (c + 2);
                p.application = Arrays.asList("年满18周岁", "有稳定收入", CLASS_NAMES[c] + "用户");
                p.required = Arrays.asList("身份证", "银行卡", i % 2 == 0 ? "工作证明" : "手机号实名");
                p.repayType = repay[(c + i) % repay.length];
                products.add(p);
            }
        }
        hotProductId = products.get(0).id;
        String[][] texts = {{"新手必看: 如何提高贷款通过率", "阅读2341"}, {"征信报告怎么看", "阅读1880"},
                {"信用卡提额完全攻略", "阅读1258"}, {"警惕贷款诈骗的五种套路", "阅读963"}, {"分期还款利息怎么算", "阅读540"}};
        for (int i = 0; i < texts.length; i++) {
            Article a = new Article();
            a.title = texts[i][0];
            a.subtitle = texts[i][1];
            a.time = "2026-12-" + String.format("%02d", 10 - i) + " 10:30";
            a.linkUrl = "/article/" + (i + 1);
            articles.add(a);
        }
        questions.add(new String[]{"申请需要什么条件?", "年满18周岁、有稳定收入的中国大陆居民均可申请。"});
        questions.add(new String[]{"多久能放款?", "审核通过后最快1小时放款, 以各产品说明为准。"});
        questions.add(new String[]{"如何还款?", "按产品的还款方式在到期日前还款, 可提前还款。"});
        questions.add(new String[]{"收不到验证码怎么办?", "请检查手机号是否正确, 60秒后可重新获取。"});
    }

    /** Starts on a free port of 127.0.0.1. */
    public BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** http://127.0.0.1:port, where the pages and images it names live too. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized int adClicks(String id) {
        return adClicks.getOrDefault(id, 0);
    }

    public synchronized int unreadMessages(String memberId) {
        int count = 0;
        for (MessageItem m : messages) {
            count += m.memberId.equals(memberId) && !m.read ? 1 : 0;
        }
        return count;
    }

    public synchronized List<MessageItem> messagesOf(String memberId) {
        List<MessageItem> list = new ArrayList<>();
        for (MessageItem m : messages) {
            if (m.memberId.equals(memberId)) {
                list.add(m);
            }
        }
        return list;
    }

    public synchronized List<String> applicationsOf(String memberId) {
        return applications.getOrDefault(memberId, new ArrayList<String>());
    }

    /** The forms posted to the service, oldest first. */
    public synchronized List<Map<String, String>> requests(String service) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> form : requests) {
            if (service.equals(form.get("service"))) {
                list.add(form);
            }
        }
        return list;
    }

    public synchronized String memberIdOf(String phone) {
        return memberIdByPhone.get(phone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod()) && query.containsKey("service")) {
            Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            synchronized (this) {
                form.put("service", query.get("service"));
                requests.add(form);
                bytes = gson.toJson(answer(query.get("service"), form)).getBytes(StandardCharsets.UTF_8);
            }
        } else if (path.startsWith("/img/")) {
            type = "image/png";
            bytes = placeholder(path);
        } else {
            type = "text/html; charset=utf-8";
            bytes = ("<html><body><h1>" + path + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 96 px PNG of one disc, its hue taken from the path, on a clear ground. */
    private static byte[] placeholder(String path) throws IOException {
        int size = 96;
        int rgb = Color.HSBtoRGB(Math.floorMod(path.hashCode(), 360) / 360f, 0.7f, 0.85f);
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                double dx = x + 0.5 - size / 2.0, dy = y + 0.5 - size / 2.0;
                image.setRGB(x, y, dx * dx + dy * dy <= size * size / 4.0 ? rgb : 0);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private Map<String, Object> answer(String service, Map<String, String> form) {
        String member = form.getOrDefault("member_id", "0");
        switch (service) {
            case "Start.frequency":
                starts.merge(form.get("device_id"), 1, Integer::sum);
                return ok(map("count", starts.get(form.get("device_id"))));
            case "Product.upgrade": {
                int version = Integer.parseInt(form.getOrDefault("version", "0"));
                int update = version >= latestVersion ? 0 : version < lowestSupportedVersion ? 2 : 1;
                return ok(map("is_update", update, "prompt", updatePrompt, "update_url", url() + "/apk/app-" + latestVersion + ".apk",
                        "is_display_xianjin", displayXianjin, "is_display_more", displayMore, "is_display_zixun", displayZixun));
            }
            case "Apply.checkifapply":
                return ok(map("msg_count", String.valueOf(unreadMessages(member))));
            case "Ad.GetHome":
                return ok(map("id", adId, "runStatus", adRunStatus, "linkStatus", adLinkStatus, "imgUrl", url() + "/img/ad" + adId + ".png",
                        "linkUrl", url() + "/ad/" + adId, "logo", url() + "/img/logo-ad" + adId + ".png", "prod_name", "首页推荐"));
            case "NewHome.getData":
                return ok(home());
            case "Prod.getListNew": {
                List<Object> list = new ArrayList<>();
                List<Product> inClass = inClass(form.get("classify_id"));
                int page = Integer.parseInt(form.getOrDefault("page", "1"));
                for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(page * PAGE_SIZE, inClass.size()); i++) {
                    Product p = inClass.get(i);
                    list.add(map("id", p.id, "logo", logo(p), "name", p.name, "app_amount", String.valueOf(p.appAmount),
                            "money_str", p.moneyMin + "-" + p.moneyMax + "元", "lending_time", p.lendingHours + "小时", "rate", p.rate));
                }
                return ok(map("total", (inClass.size() + PAGE_SIZE - 1) / PAGE_SIZE, "list", list));
            }
            case "Prod.getProdInfo": {
                Product p = product(form.get("id"));
                return p == null ? error("没有这个产品") : ok(map("logo", logo(p), "name", p.name, "money_str", p.moneyMin + "-" + p.moneyMax,
                        "rate", p.rate, "deadline", p.deadlineMin + "-" + p.deadlineMax, "application", p.application,
                        "required", p.required, "repay_type", p.repayType));
            }
            case "Prod.clickApply": {
                Product p = product(form.get("id"));
                if (p == null) {
                    return error("没有这个产品");
                }
                applications.computeIfAbsent(member, k -> new ArrayList<>()).add(p.id);
                return ok(url() + "/apply/" + p.id);
            }
            case "Smsend.sendSms":
                if (!isPhone(form.get("phone"))) {
                    return error("手机号码格式有误");
                }
                return smsCode != null ? ok(null) : map("ret", 503, "msg", "短信未能发出, 请输入页面上的验证码", "data", null);
            case "User.login": {
                String phone = form.get("phone");
                if (!isPhone(phone)) {
                    return error("手机号码格式有误");
                }
                if (smsCode != null && !smsCode.equals(form.get("code"))) {
                    return error("验证码不正确");
                }
                String id = memberIdByPhone.get(phone);
                if (id == null) {
                    id = String.valueOf(1001 + memberIdByPhone.size());
                    memberIdByPhone.put(phone, id);
                    addMessage(id, "欢迎加入", "注册成功, 快去挑选适合您的贷款产品吧。");
                    addMessage(id, "新手指南", "完善资料可以提高贷款通过率。");
                }
                return ok(map("member_id", id, "phone", phone, "is_sub_pic", "0", "is_sub_basic", "0"));
            }
            case "User.MsgState":
                for (MessageItem m : messages) {
                    m.read |= String.valueOf(m.id).equals(form.get("id"));
                }
                return ok(null);
            case "Prod.clickHomeAD":
                adClicks.merge(form.get("id"), 1, Integer::sum);
                return ok(null);
            case "User.getMsgList": {
                List<Object> list = new ArrayList<>();
                for (MessageItem m : messagesOf(member)) {
                    list.add(map("title", m.title, "content", m.content, "time", m.time));
                }
                return ok(map("list", list));
            }
            case "Product.problem": {
                List<Object> list = new ArrayList<>();
                for (String[] q : questions) {
                    list.add(map("title", q[0], "content", q[1]));
                }
                return ok(map("list", list));
            }
            case "Product.getProductInfo":
                return ok(map("content", cooperation));
            case "Consult.getList":
                return ok(articles(1));
            default:
                Map<String, Object> unknown = error("没有这个接口: " + service);
                unknown.put("ret", 404);
                return unknown;
        }
    }

    private Map<String, Object> home() {
        List<Object> banners = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            banners.add(map("imageUrl", url() + "/img/banner" + (i + 1) + ".png", "linkState", "0", "linkUrl", url() + "/banner/" + (i + 1)));
        }
        banners.add(map("imageUrl", url() + "/img/banner3.png", "linkState", "1", "linkUrl", hotProductId));
        Product hot = product(hotProductId);
        List<Object> classes = new ArrayList<>();
        for (int c = 0; c < 2; c++) {
            List<Object> cards = new ArrayList<>();
            for (Product p : inClass(CLASS_IDS[c]).subList(0, 4)) {
                cards.add(map("id", p.id, "productImage", logo(p), "title", p.name, "money", String.valueOf(p.moneyMax),
                        "time", p.lendingHours + "小时放款", "passing", p.passing));
            }
            classes.add(map("is_start", 1, "list", cards));
        }
        return map("banner", map("is_start", sectionStart.get("banner"), "list", banners),
                "hotProduct", map("is_start", sectionStart.get("hotProduct"), "id", hot.id, "logo", logo(hot), "title", hotProductTitle),
                "prod_class", map("is_start", sectionStart.get("prod_class")),
                "classList", map("is_start", sectionStart.get("classList"), "list", classes),
                "information", articles(sectionStart.get("information")),
                "strategy", map("is_start", 0, "list", new ArrayList<>()));
    }

    private Map<String, Object> articles(int isStart) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < articles.size(); i++) {
            Article a = articles.get(i);
            list.add(map("image", url() + "/img/article" + (i + 1) + ".png", "title", a.title, "time", a.time,
                    "subtitle", a.subtitle, "linkUrl", url() + a.linkUrl));
        }
        return map("is_start", isStart, "list", list);
    }

    private void addMessage(String memberId, String title, String content) {
        MessageItem m = new MessageItem();
        m.id = messages.size() + 1;
        m.memberId = memberId;
        m.title = title;
        m.content = content;
        m.time = "2026-12-17 09:00";
        messages.add(m);
    }

    private List<Product> inClass(String classifyId) {
        List<Product> list = new ArrayList<>();
        for (Product p : products) {
            if (p.classifyId.equals(classifyId)) {
                list.add(p);
            }
        }
        return list;
    }

    private Product product(String id) {
        for (Product p : products) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    private String logo(Product p) {
        return url() + "/img/logo" + p.id + ".png";
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> ok(Object data) {
        return map("ret", 200, "msg", "ok", "data", data);
    }

    private static Map<String, Object> error(String msg) {
        return map("ret", 400, "msg", msg, "data", null);
    }
}
