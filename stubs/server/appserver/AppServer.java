/*
 * An HTTP server on the loopback address whose single context sends every request to handle().
 * handle() merges the query string with the first line of a POST body into one map and dispatches
 * on the last path segment. A RuntimeException thrown there becomes a 500 reply carrying the
 * exception text. Some calls depend on earlier ones: an SMS code is given only after getImgCode.do
 * has set the image code, and resetPwd.do works only for a mobile that validSmsCode.do checked,
 * once per check. newsList filters by grade and project, then pages the result: with 11 matching
 * rows, page 2 of size 10 runs from 10 to 11 and so holds one row. Unknown paths get an empty 404,
 * except numbered image paths, which get a generated PNG.
 */
package appserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server (eims-app-web), which cannot be had here: an in-process JDK
 * HttpServer on 127.0.0.1 with real state. The account and the question list come from
 * stubs/server/data.json; image codes, SMS codes, tokens and the password live in memory.
 */
public class AppServer {

    /** The code the app's Config.TokenCode names: the token is no longer valid. */
    private static final String TOKEN_CODE = "3";
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final HttpServer server;
    private final Data data;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> checkedMobiles = new HashSet<>();
    private final List<String> accessLog = new CopyOnWriteArrayList<>();
    private String imageCode;

    private AppServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, Data.class);
        }
        tokens.addAll(data.appTokens);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    /** Starts a server on the port, or on a free one for 0. */
    public static AppServer start(int port) throws IOException {
        return new AppServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The code the latest image shows, as a person reads it off the picture. */
    public String currentImageCode() {
        return imageCode;
    }

    /** Every request's URI, as a server's access log records it. */
    public List<String> accessLog() {
        return accessLog;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // The app builds one path with a double slash.
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        accessLog.add(exchange.getRequestURI().toString());
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        // The form fields of a POST body count as parameters too.
        query.putAll(parseQuery(new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).readLine()));
        String mobile = query.get("mobile");
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "login.do":
                if (data.account.mobile.equals(mobile) && data.account.pwd.equals(query.get("pwd"))) {
                    String token = Long.toHexString(random.nextLong());
                    tokens.add(token);
                    Map<String, Object> reply = reply("1", "登录成功");
                    reply.put("token", token);
                    reply.put("userId", data.account.userId);
                    reply.put("userName", data.account.userName);
                    sendJson(exchange, reply);
                } else {
                    sendJson(exchange, reply("0", "账号或密码错误"));
                }
                break;
            case "getImgCode.do":
                StringBuilder code = new StringBuilder();
                for (int i = 0; i < 4; i++) {
                    code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
                }
                imageCode = code.toString();
                sendPng(exchange, imageCode, Color.WHITE);
                break;
            case "getSmsCode.do":
                if (imageCode == null || !imageCode.equalsIgnoreCase(query.get("imgCode"))) {
                    sendJson(exchange, reply("0", "图形验证码错误"));
                } else if (!data.account.mobile.equals(mobile)) {
                    sendJson(exchange, reply("0", "该手机号未注册"));
                } else {
                    String smsCode = String.format("%06d", random.nextInt(1000000));
                    smsCodes.put(mobile, smsCode);
                    Map<String, Object> reply = reply("1", "验证码已发送");
                    reply.put("smsCode", smsCode);
                    sendJson(exchange, reply);
                }
                break;
            case "validSmsCode.do":
                if (mobile != null && mobile.equals(data.account.mobile) && query.get("smsCode") != null
                        && query.get("smsCode").equals(smsCodes.get(mobile))) {
                    smsCodes.remove(mobile);
                    checkedMobiles.add(mobile);
                    sendJson(exchange, reply("1", "验证成功"));
                } else {
                    sendJson(exchange, reply("0", "验证码错误"));
                }
                break;
            case "resetPwd.do":
                String pwd = query.get("pwd");
                if (!checkedMobiles.contains(mobile)) {
                    sendJson(exchange, reply("0", "请先验证手机号"));
                } else if (pwd == null || pwd.isEmpty() || !pwd.equals(query.get("confirmPwd"))) {
                    sendJson(exchange, reply("0", "两次密码不一致"));
                } else {
                    checkedMobiles.remove(mobile);
                    data.account.pwd = pwd;
                    sendJson(exchange, reply("1", "操作成功"));
                }
                break;
            case "newsList.htm":
                sendJson(exchange, newsList(exchange, query));
                break;
            case "orderRel.htm":
                if (mobile != null && mobile.matches("1[3-9]\\d{9}")) {
                    sendJson(exchange, reply("1", "关联成功"));
                } else {
                    sendJson(exchange, reply("0", "手机号格式不正确"));
                }
                break;
            case "toOrder.htm":
                if (tokens.contains(exchange.getRequestHeaders().getFirst("token"))) {
                    sendJson(exchange, reply("1", "下单成功"));
                } else {
                    sendJson(exchange, reply(TOKEN_CODE, "登录已失效，请重新登录"));
                }
                break;
            default:
                if (path.matches("/eims-app-web/img/\\d+\\.png")) {
                    sendPng(exchange, path.replaceAll("\\D", ""), new Color(0xDFECF7));
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
        }
    }

    /** Page page (from 1) of size rows, of the grade and, when given, the project. */
    private Map<String, Object> newsList(HttpExchange exchange, Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault("size", "10"));
        String imageUrl = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/eims-app-web/img/";
        List<Map<String, Object>> rows = new ArrayList<>();
        for (News news : data.news) {
            if ((query.get("grade") == null || query.get("grade").equals(news.grade))
                    && (query.get("project") == null || query.get("project").equals(news.project))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", news.id);
                row.put("title", news.title);
                row.put("mediaImage", imageUrl + news.id + ".png");
                row.put("project", news.project);
                row.put("freeFlag", news.freeFlag);
                rows.add(row);
            }
        }
        int from = Math.min(rows.size(), (page - 1) * size);
        Map<String, Object> list = new HashMap<>();
        list.put("list", rows.subList(from, Math.min(rows.size(), from + size)));
        Map<String, Object> reply = reply("1", "");
        reply.put("data", list);
        return reply;
    }

    private static Map<String, Object> reply(String code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(URLDecoder.decode(nameValue[0], "UTF-8"),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private void sendJson(HttpExchange exchange, Map<String, Object> reply) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** A picture of the text on the background. */
    private static void sendPng(HttpExchange exchange, String text, Color background) throws IOException {
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(background);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.setColor(new Color(0x1F4E9C));
        graphics.setFont(new Font(Font.MONOSPACED, Font.BOLD, 30));
        graphics.drawString(text, 12, 35);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static class Data {
        Account account;
        List<String> appTokens;
        List<News> news;
    }

    private static class Account {
        String mobile;
        String pwd;
        String userId;
        String userName;
    }

    private static class News {
        int id;
        String title;
        String grade;
        String project;
        int freeFlag;
    }
}
