/*
 * Stand-in for the radio's web service, which cannot be had here (see README.md). It serves the
 * radios in a folder of JSON files named <id>.json, read on every request, on localhost:
 *
 *   java stubs/webservice/RadioWebService.java [port, default 8091] [folder, default stubs/webservice/radios]
 *
 * POST /webservice  get=radio   -> the JSON of the radio named by id (404 when there is none)
 * POST /webservice  set=visita  -> counts a visit when the token matches the app's rule (403 otherwise)
 * GET  /visitas                 -> the visit counts, one "id=count" line each
 * POST /sobre                   -> an about page built from the posted app_name, version_name and id
 * GET  /stream/<id>[?seconds=N] -> an ICY stream of silence with StreamTitle metadata, ending after N seconds (600)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

public class RadioWebService {

    /** The app's config_ssec_salt. */
    static final String SALT = "radiosmobile-salt";
    static final int METAINT = 8192;

    static Path radios;
    static final Map<String, Integer> visits = new TreeMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        radios = Paths.get(args.length > 1 ? args[1] : "stubs/webservice/radios");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/webservice", RadioWebService::webService);
        server.createContext("/visitas", RadioWebService::visitas);
        server.createContext("/sobre", RadioWebService::sobre);
        server.createContext("/stream/", RadioWebService::stream);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("Radio web service on http://localhost:" + port + "/ serving " + radios.toAbsolutePath());
    }

    static void webService(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange);
        String id = form.getOrDefault("id", "");
        if ("radio".equals(form.get("get"))) {
            Path file = radioFile(id);
            if (file == null) {
                send(exchange, 404, "text/plain", "radio desconhecida: " + id);
            } else {
                send(exchange, 200, "application/json", new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            }
        } else if ("visita".equals(form.get("set"))) {
            String expected = token(form.get("uid") + form.get("time") + form.get("app") + id + SALT + form.get("version_name"));
            if (radioFile(id) != null && expected.equals(form.get("token"))) {
                synchronized (visits) {
                    visits.merge(id, 1, Integer::sum);
                }
                send(exchange, 200, "text/plain", "OK");
            } else {
                send(exchange, 403, "text/plain", "token recusado");
            }
        } else {
            send(exchange, 400, "text/plain", "pedido desconhecido");
        }
    }

    static void visitas(HttpExchange exchange) throws IOException {
        StringBuilder text = new StringBuilder();
        synchronized (visits) {
            visits.forEach((id, count) -> text.append(id).append('=').append(count).append('\n'));
        }
        send(exchange, 200, "text/plain", text.toString());
    }

    static void sobre(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange);
        send(exchange, 200, "text/html", "<html><body><h1>" + escape(form.get("app_name")) + "</h1><p>Versão "
                + escape(form.get("version_name")) + "</p><p>Rádio " + escape(form.get("id")) + "</p></body></html>");
    }

    /** Blocks of silence; after every METAINT bytes a metadata block naming the program on air. */
    static void stream(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/stream/".length());
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        long end = System.currentTimeMillis() + 1000L * Long.parseLong(query.getOrDefault("seconds", "600"));
        exchange.getResponseHeaders().add("Content-Type", "audio/aacp");
        exchange.getResponseHeaders().add("icy-metaint", String.valueOf(METAINT));
        exchange.sendResponseHeaders(200, 0);
        byte[] audio = new byte[METAINT / 2];
        try (OutputStream out = exchange.getResponseBody()) {
            for (int sent = 0; System.currentTimeMillis() < end; sent += audio.length) {
                if (sent > 0 && sent % METAINT == 0) {
                    byte[] text = ("StreamTitle='" + onAir(id) + "';").getBytes(StandardCharsets.UTF_8);
                    byte[] block = new byte[1 + (text.length + 15) / 16 * 16];
                    block[0] = (byte) ((block.length - 1) / 16);
                    System.arraycopy(text, 0, block, 1, text.length);
                    out.write(block);
                }
                out.write(audio);
                out.flush();
                Thread.sleep(250);
            }
        } catch (IOException | InterruptedException closedByClient) {
            // the listener went away
        }
    }

    /** The program on air by the radio's schedule (days from Sunday) for now, else the radio's name. */
    @SuppressWarnings("unchecked")
    static String onAir(String id) throws IOException {
        Path file = radioFile(id);
        if (file == null) {
            return "";
        }
        Map<String, Object> radio = (Map<String, Object>) new Json(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).value();
        String title = (String) ((Map<String, Object>) radio.get("config")).get("nome");
        Map<String, Object> programacao = (Map<String, Object>) radio.get("programacao");
        LocalDateTime now = LocalDateTime.now();
        int day = now.getDayOfWeek().getValue() % 7;
        if (programacao != null && ((List<Object>) programacao.get("schedule")).size() > day) {
            String time = String.format("%02d:%02d", now.getHour(), now.getMinute());
            Map<String, Object> programas = (Map<String, Object>) ((List<Object>) programacao.get("schedule")).get(day);
            for (Object item : (List<Object>) programas.get("programas")) {
                Map<String, Object> programa = (Map<String, Object>) item;
                if (((String) programa.get("horario")).compareTo(time) <= 0) {
                    title = (String) programa.get("titulo");
                }
            }
        }
        return title;
    }

    static Path radioFile(String id) {
        Path file = radios.resolve(id + ".json");
        return id.matches("\\d+") && Files.isRegularFile(file) ? file : null;
    }

    /** Base64 of the hex SHA-256 of the text, as the app builds its visit token. */
    static String token(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return Base64.getEncoder().encodeToString(hex.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (body != null && !body.isEmpty()) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                form.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        return parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Just enough JSON reading for the radio files: objects, arrays, strings, numbers, literals. */
    static class Json {
        private final String text;
        private int pos;

        Json(String text) {
            this.text = text;
        }

        Object value() {
            skipSpace();
            char c = text.charAt(pos);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                pos++;
                while (!consume('}')) {
                    consume(',');
                    skipSpace();
                    String key = (String) value();
                    skipSpace();
                    consume(':');
                    map.put(key, value());
                    skipSpace();
                }
                return map;
            } else if (c == '[') {
                List<Object> list = new ArrayList<>();
                pos++;
                while (!consume(']')) {
                    consume(',');
                    list.add(value());
                    skipSpace();
                }
                return list;
            } else if (c == '"') {
                StringBuilder sb = new StringBuilder();
                for (pos++; text.charAt(pos) != '"'; pos++) {
                    char ch = text.charAt(pos);
                    if (ch == '\\') {
                        char esc = text.charAt(++pos);
                        if (esc == 'u') {
                            sb.append((char) Integer.parseInt(text.substring(pos + 1, pos + 5), 16));
                            pos += 4;
                        } else {
                            sb.append(esc == 'n' ? '\n' : esc == 't' ? '\t' : esc);
                        }
                    } else {
                        sb.append(ch);
                    }
                }
                pos++;
                return sb.toString();
            }
            int start = pos;
            while (pos < text.length() && ",}] \n\r\t".indexOf(text.charAt(pos)) < 0) {
                pos++;
            }
            String word = text.substring(start, pos);
            return word.equals("null") ? null : word.equals("true") || word.equals("false") ? Boolean.valueOf(word) : Double.valueOf(word);
        }

        private boolean consume(char c) {
            skipSpace();
            if (pos < text.length() && text.charAt(pos) == c) {
                pos++;
                return true;
            }
            return false;
        }

        private void skipSpace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }
    }
}
