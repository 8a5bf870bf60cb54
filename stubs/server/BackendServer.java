// Stand-in for the app's backend at UrlConfig.BASE_URL, which can't be had here. JDK only.
// Run from the project root: java stubs/server/BackendServer.java [port]   (default 8080)
// Seed users, banner and news: stubs/server/seed.txt; seed images: stubs/server/img.
// Appointments are kept in memory, uploaded images in a temporary folder; both are served back.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {

    static final String PATH = "/home/Lang/";

    // seed rows: user id tel password name photo addtime / banner imgurl mid type / news id title desc content time imgUrl
    final List<String[]> users = new ArrayList<>(), banners = new ArrayList<>(), news = new ArrayList<>();
    final List<Map<String, String>> appointments = new ArrayList<>();
    final Path seedDir;
    public final Path imgDir;
    final HttpServer http;
    public final String base;

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(Paths.get("stubs/server"), args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("BASE_URL " + server.base);
    }

    public BackendServer(Path seedDir, int port) throws IOException {
        this.seedDir = seedDir;
        imgDir = Files.createTempDirectory("upimg");
        for (String line : Files.readAllLines(seedDir.resolve("seed.txt"), UTF_8)) {
            String[] row = line.split("\t");
            (row[0].equals("user") ? users : row[0].equals("banner") ? banners : news).add(row);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(PATH, this::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + PATH;
    }

    void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(PATH.length());
        byte[] out;
        int status = 200;
        if (name.startsWith("img/")) {
            Path img = imgDir.resolve(name.substring(4));
            out = Files.readAllBytes(Files.exists(img) ? img : seedDir.resolve(name));
            ex.getResponseHeaders().set("Content-Type", "image/" + (name.endsWith(".png") ? "png" : "jpeg"));
        } else {
            Map<String, String> form = new HashMap<>();
            byte[] file = readForm(ex, form);
            String answer = answer(name, form, file);
            if (answer == null) {
                status = 404;
                answer = msg("404", "没有此接口");
            }
            out = answer.getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    synchronized String answer(String name, Map<String, String> form, byte[] file) throws IOException {
        switch (name) {
            case "login":
                for (String[] u : users) {
                    if (u[2].equals(form.get("tel")) && u[3].equals(form.get("password"))) {
                        return "{\"code\":\"200\",\"msg\":\"登录成功\",\"data\":{" + field("id", u[1]) + "," + field("name", u[4]) + "}}";
                    }
                }
                return msg("201", "手机号或密码错误");
            case "index":
                List<String> bannerList = new ArrayList<>(), newsList = new ArrayList<>();
                for (String[] b : banners) {
                    bannerList.add(fields(b, "imgurl", "mid", "type"));
                }
                for (String[] n : news) {
                    newsList.add(fields(n, "id", "title", "desc", "content", "time", "imgUrl"));
                }
                return "{\"code\":\"200\",\"data\":{\"banner\":" + bannerList + ",\"newlist\":" + newsList + "}}";
            case "info":
                for (String[] u : users) {
                    if (u[1].equals(form.get("id"))) {
                        return "{\"code\":\"200\",\"data\":{" + field("id", u[1]) + "," + field("tel", u[2]) + "," + field("name", u[4])
                                + "," + field("photo", url(u[5])) + "," + field("addtime", u[6]) + "}}";
                    }
                }
                return msg("201", "用户不存在");
            case "msg":
                for (String key : new String[]{"uid", "name", "tel", "address"}) {
                    if (form.get(key) == null || form.get(key).isEmpty()) {
                        return msg("201", "缺少" + key);
                    }
                }
                appointments.add(form);
                return msg("200", "提交成功");
            case "upimg":
                if (file == null || file.length == 0) {
                    return msg("201", "缺少图片 img");
                }
                String img = form.get("uid") + "_" + System.nanoTime() + ".jpg";
                Files.write(imgDir.resolve(img), file);
                return "{\"code\":\"200\",\"msg\":\"上传成功\",\"data\":\"" + base + "img/" + img + "\"}";
            default:
                return null;
        }
    }

    // Fills form with the urlencoded or multipart fields; returns the bytes of the multipart file, if any.
    static byte[] readForm(HttpExchange ex, Map<String, String> form) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] file = null;
        if (type.startsWith("multipart/")) {
            for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !m.find()) {
                    continue;
                }
                byte[] value = part.substring(split + 4, part.length() - 2).getBytes(ISO_8859_1);
                if (part.substring(0, split).contains("filename=")) {
                    file = value;
                } else {
                    form.put(m.group(1), new String(value, UTF_8));
                }
            }
        } else {
            for (String pair : new String(body.getBytes(ISO_8859_1), UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return file;
    }

    // A seed row's values from its second column on, under these names; image paths become URLs.
    String fields(String[] row, String... names) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(field(names[i], url(row[i + 1])));
        }
        return "{" + String.join(",", list) + "}";
    }

    String url(String value) {
        return value.startsWith("img/") ? base + value : value;
    }

    static String msg(String code, String msg) {
        return "{" + field("code", code) + "," + field("msg", msg) + "}";
    }

    static String field(String name, String value) {
        return "\"" + name + "\":\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }
}
