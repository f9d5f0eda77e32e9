/*
 * Stand-in for the app's server (the one at Urls.BASE_URL), working from in-memory records loaded
 * from a seed file (stubs/server/seed.json). It listens on 127.0.0.1 only
 * and answers under http://127.0.0.1:PORT/pahx/:
 *   phoneApp/xxx.do  the app's calls (form-url-encoded or multipart params), JSON answers (Api);
 *   pages/...        the home items' pages, small HTML made from each item's record;
 *   files/...        the seed's placeholder media (made at start-up) and the uploaded files.
 * Tests start it in-process with start(seed, 0), point the system property pahx.server at
 * baseUrl(), and read what it holds through the public store.
 */
package com.jaldaria.pahx.police.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    private static final String ROOT = "/pahx/";

    /** The records the server answers from and changes. */
    public Store store;

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final String seedPath;
    private Api api;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer(String seedPath, Store store, HttpServer http, ExecutorService pool) {
        this.seedPath = seedPath;
        this.store = store;
        this.http = http;
        this.pool = pool;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + ROOT;
        this.api = new Api(store, baseUrl);
    }

    /** Loads the seed and listens on 127.0.0.1:port (0: any free port). */
    public static StubServer start(String seedPath, int port) throws IOException {
        Store store = new Store(Paths.get(seedPath));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool();
        StubServer server = new StubServer(seedPath, store, http, pool);
        http.createContext(ROOT + "phoneApp/", server::call);
        http.createContext(ROOT + "files/", server::file);
        http.createContext(ROOT + "pages/", server::page);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    /** "http://127.0.0.1:PORT/pahx/": the value for the system property pahx.server. */
    public String baseUrl() {
        return baseUrl;
    }

    /** Forgets every change: the records again as the seed file gives them. */
    public synchronized void reset() throws IOException {
        store = new Store(Paths.get(seedPath));
        api = new Api(store, baseUrl);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Args: seed file, port (default 8081). */
    public static void main(String[] args) throws IOException {
        String seed = args.length > 0 ? args[0] : "stubs/server/seed.json";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8081;
        StubServer server = start(seed, port);
        System.out.println("Stand-in server (in-memory records from " + seed + ") at " + server.baseUrl());
    }

    private void call(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring((ROOT + "phoneApp/").length());
            JsonObject answer = name.endsWith(".do")
                    ? api.answer(name.substring(0, name.length() - ".do".length()), Params.read(exchange)) : null;
            if (answer == null) {
                send(exchange, 404, "application/json;charset=UTF-8",
                        "{\"resultCode\":\"404\",\"resultMsg\":\"no such call\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject answer = new JsonObject();
            answer.addProperty("resultCode", "500");
            answer.addProperty("resultMsg", "服务器错误: " + e);
            send(exchange, 200, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring((ROOT + "files/").length()),
                StandardCharsets.UTF_8);
        Media media = store.files.get(name);
        if (media == null) {
            send(exchange, 404, "text/plain;charset=UTF-8", ("no file " + name).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, media.contentType, media.data);
        }
    }

    /** The page of the home item whose htmlUrl is this path under /pahx/. */
    private void page(HttpExchange exchange) throws IOException {
        String htmlUrl = exchange.getRequestURI().getPath().substring(ROOT.length());
        JsonObject item;
        synchronized (store) {
            item = Store.find(store.homeItems, "htmlUrl", htmlUrl);
            item = item == null ? null : item.deepCopy();
        }
        if (item == null) {
            send(exchange, 404, "text/html;charset=UTF-8", "<html><body>404</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder html = new StringBuilder()
                .append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
                .append("<title>").append(escape(Store.str(item, "title"))).append("</title></head><body>")
                .append("<h3 id=\"title\">").append(escape(Store.str(item, "title"))).append("</h3>")
                .append("<p id=\"meta\">").append(escape(Store.str(item, "institutionName"))).append(" ")
                .append(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(item.get("creteTime").getAsLong())))
                .append("</p><p id=\"content\">").append(escape(Store.str(item, "content"))).append("</p>");
        JsonArray images = item.getAsJsonArray("imageList");
        if (images != null) {
            for (JsonElement image : images) {
                html.append("<p><img src=\"").append(baseUrl).append("files/").append(escape(image.getAsString()))
                        .append("\" style=\"width:100%\"></p>");
            }
        }
        html.append("</body></html>");
        send(exchange, 200, "text/html;charset=UTF-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
