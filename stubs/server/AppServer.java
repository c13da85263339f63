// Stand-in for the app's account and offer server, holding in memory the accounts and open offers
// ("id description", one a line) it is started with. Run: java stubs/server/AppServer.java PORT OFFERS-FILE EMAIL:PASSWORD...
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

public class AppServer {
    /** Starts the server on PORT, 0 for a free one. */
    public static HttpServer start(String... args) throws IOException {
        Map<String, String> accounts = new HashMap<>(), offers = new LinkedHashMap<>();
        Set<String> tokens = new HashSet<>();
        for (int i = 2; i < args.length; i++) {
            accounts.put(args[i].split(":", 2)[0], args[i].split(":", 2)[1]);
        }
        for (String line : Files.readAllLines(Path.of(args[1]))) {
            offers.put(line.split(" ", 2)[0], line);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            Map<String, String> form = new HashMap<>();
            for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                form.put(field.split("=", 2)[0], URLDecoder.decode(field.substring(field.indexOf('=') + 1), StandardCharsets.UTF_8));
            }
            String email = form.get("email"), id = request.replaceFirst("^POST /offers/(.+)/accept$", "$1"), body;
            int code = 401;
            synchronized (offers) {
                if (request.equals("POST /login")) {
                    code = accounts.containsKey(email) && accounts.get(email).equals(form.get("password")) ? 200 : 401;
                    body = code == 200 ? UUID.randomUUID().toString() : "Wrong e-mail address or password";
                    if (code == 200) {
                        tokens.add(body);
                    }
                } else if (request.equals("POST /reset")) {
                    code = accounts.containsKey(email) ? 200 : 404;
                    body = code == 200 ? "A reset link was sent to " + email : "No account for " + email;
                } else if (!tokens.contains(exchange.getRequestHeaders().getFirst("Authorization"))) {
                    body = "Log in first";
                } else if (request.equals("GET /offers")) {
                    code = 200;
                    body = String.join("\n", offers.values());
                } else {
                    code = offers.remove(id) != null ? 200 : 404;
                    body = (code == 200 ? "Accepted " : "No open offer ") + id;
                }
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Listening on port " + start(args).getAddress().getPort());
    }
}
