/*
 * Part of the stand-in for the app's server (see StubServer): the params of one request, read from
 * the query string and from a form-url-encoded or multipart/form-data body (UTF-8).
 */
package com.jaldaria.pahx.police.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Params {

    /** One uploaded file of a multipart body. */
    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    final Map<String, String> fields = new LinkedHashMap<>();
    final List<Part> files = new ArrayList<>();

    static Params read(HttpExchange exchange) throws IOException {
        Params params = new Params();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            params.readForm(query);
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            params.readMultipart(body, boundary(contentType));
        } else if (body.length > 0) {
            params.readForm(new String(body, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** The text value of name, or "" when it was not sent. */
    String get(String name) {
        String value = fields.get(name);
        return value == null ? "" : value;
    }

    int getInt(String name, int whenMissing) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (NumberFormatException e) {
            return whenMissing;
        }
    }

    /** The uploaded files sent under name, in the order sent. */
    List<Part> files(String name) {
        List<Part> found = new ArrayList<>();
        for (Part part : files) {
            if (part.name.equals(name)) {
                found.add(part);
            }
        }
        return found;
    }

    private void readForm(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) {
                String boundary = piece.substring("boundary=".length());
                if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
                return boundary;
            }
        }
        throw new IllegalArgumentException("multipart body without a boundary");
    }

    /** Parts lie between "--boundary" lines; each has headers, an empty line, then its bytes. */
    private void readMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next - 2;
            int split = indexOf(body, headEnd, start);
            if (split >= 0 && split <= end) {
                readPart(new String(body, start, split - start, StandardCharsets.UTF_8),
                        Arrays.copyOfRange(body, split + headEnd.length, Math.max(end, split + headEnd.length)));
            }
            at = next;
        }
    }

    private void readPart(String headers, byte[] data) {
        String name = null;
        String filename = null;
        String contentType = null;
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String header = line.substring(0, colon).trim().toLowerCase();
            String value = line.substring(colon + 1).trim();
            if (header.equals("content-disposition")) {
                Matcher m = NAME.matcher(value);
                if (m.find()) {
                    name = m.group(1);
                }
                m = FILENAME.matcher(value);
                if (m.find()) {
                    filename = m.group(1);
                }
            } else if (header.equals("content-type")) {
                contentType = value;
            }
        }
        if (name == null) {
            return;
        }
        if (filename == null) {
            fields.put(name, new String(data, StandardCharsets.UTF_8));
        } else if (!filename.isEmpty() || data.length > 0) {
            files.add(new Part(name, filename, contentType, data));
        }
    }

    private static int indexOf(byte[] haystack, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
