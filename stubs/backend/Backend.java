/*
 * Stand-in for the app's backend server (the car-wash platform that the Retrofit interfaces in
 * src/main/java/com/zennovex/zennovex/apis and the Socket.IO client of SocketIOServiceImpl talk to).
 * The real server can't be had; this one serves the same REST paths with JSON shaped as the app's
 * Gson models and Socket.IO (Engine.IO protocol 3 / Socket.IO protocol 4, polling transport only)
 * for io.socket:socket.io-client 1.x. State is kept in memory, seeded from seed.json.
 *
 * Run from the repository root with the JDK alone:  java stubs/backend/Backend.java [port] [seed.json]
 * (port 18081 by default, on 127.0.0.1). Test endpoints (for tests and runs, never called by the app):
 *   GET  /test/outbox[?email=]                  login codes "sent" by e-mail, oldest first
 *   POST /test/expire-token?email=[&refresh=true] expire the user's access tokens (and refresh tokens)
 *   POST /test/payments/{id}/state[?state=Captured][&error=<PaymentErrorType>]  switch a payment
 *   POST /test/equipments/{id}/state?state=<EquipmentState>[&vehicleId=]  set and push an equipment's state; with
 *        state=Occupied&vehicleId=N the hall has recognised vehicle N and its owner's user state is Free for it
 *   POST /test/reset                            reload the seed, drop tokens and outbox
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    static final Object LOCK = new Object();
    static final SecureRandom RND = new SecureRandom();
    static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor();
    static final long HOUR = 3_600_000L, DAY = 24 * HOUR;
    static Path seedPath;
    static String base;                                              // this server's URL, ending in "/"
    static Map<String, Object> db;                                   // collections of the seed, mutated in place
    static final Map<String, long[]> access = new HashMap<>(), refresh = new HashMap<>(); // token -> {userId, expiresAt}
    static final List<Map<String, Object>> outbox = new ArrayList<>();
    static final Map<Long, Map<String, Object>> eqState = new HashMap<>(); // equipment id -> runtime state

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18081;
        base = "http://127.0.0.1:" + port + "/";
        seedPath = Path.of(args.length > 1 ? args[1] : Files.exists(Path.of("stubs/backend/seed.json")) ? "stubs/backend/seed.json" : "seed.json");
        reset();
        routes();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        server.createContext("/", Backend::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        TIMER.scheduleAtFixedRate(() -> sessions.values().removeIf(s -> System.currentTimeMillis() - s.seen > 90_000), 30, 30, TimeUnit.SECONDS);
        System.out.println("Backend stand-in listening on " + base + " (seed " + seedPath + ")");
    }

    static void reset() throws IOException {
        synchronized (LOCK) {
            db = m(parse(Files.readString(seedPath)));
            access.clear(); refresh.clear(); outbox.clear(); eqState.clear();
        }
    }

    // ---------------------------------------------------------------- JSON (objects are LinkedHashMaps, numbers Long/Double)
    static Object parse(String s) { int[] i = {0}; Object v = value(s, i); ws(s, i); if (i[0] != s.length()) throw new IllegalArgumentException("trailing JSON"); return v; }

    static void ws(String s, int[] i) { while (i[0] < s.length() && Character.isWhitespace(s.charAt(i[0]))) i[0]++; }

    static Object value(String s, int[] i) {
        ws(s, i);
        char c = s.charAt(i[0]);
        if (c == '{' || c == '[') {
            boolean o = c == '{'; i[0]++;
            Map<String, Object> map = new LinkedHashMap<>(); List<Object> list = new ArrayList<>();
            ws(s, i);
            if (s.charAt(i[0]) == (o ? '}' : ']')) { i[0]++; return o ? map : list; }
            while (true) {
                if (o) { ws(s, i); String k = (String) value(s, i); ws(s, i); if (s.charAt(i[0]++) != ':') throw new IllegalArgumentException("':' expected"); map.put(k, value(s, i)); }
                else list.add(value(s, i));
                ws(s, i);
                char d = s.charAt(i[0]++);
                if (d == (o ? '}' : ']')) return o ? map : list;
                if (d != ',') throw new IllegalArgumentException("',' expected at " + i[0]);
            }
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder(); i[0]++;
            for (char d; (d = s.charAt(i[0]++)) != '"'; ) {
                if (d != '\\') { b.append(d); continue; }
                char e = s.charAt(i[0]++);
                switch (e) {
                    case 'n' -> b.append('\n'); case 't' -> b.append('\t'); case 'r' -> b.append('\r');
                    case 'b' -> b.append('\b'); case 'f' -> b.append('\f');
                    case 'u' -> { b.append((char) Integer.parseInt(s.substring(i[0], i[0] + 4), 16)); i[0] += 4; }
                    default -> b.append(e);
                }
            }
            return b.toString();
        }
        for (String w : new String[]{"true", "false", "null"})
            if (s.startsWith(w, i[0])) { i[0] += w.length(); return w.equals("null") ? null : w.equals("true"); }
        int st = i[0];
        while (i[0] < s.length() && "+-0123456789.eE".indexOf(s.charAt(i[0])) >= 0) i[0]++;
        String n = s.substring(st, i[0]);
        if (n.isEmpty()) throw new IllegalArgumentException("bad JSON at " + st);
        return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
    }

    static String json(Object o) { StringBuilder b = new StringBuilder(); write(b, o); return b.toString(); }

    static void write(StringBuilder b, Object o) {
        if (o instanceof Map<?, ?> map) {
            b.append('{'); String sep = "";
            for (Map.Entry<?, ?> e : map.entrySet()) { b.append(sep); write(b, e.getKey()); b.append(':'); write(b, e.getValue()); sep = ","; }
            b.append('}');
        } else if (o instanceof Collection<?> list) {
            b.append('['); String sep = "";
            for (Object e : list) { b.append(sep); write(b, e); sep = ","; }
            b.append(']');
        } else if (o instanceof String s) {
            b.append('"');
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        } else b.append(o); // numbers, booleans, null
    }

    /** Deep copy without the stand-in's own keys (those starting with '_'). */
    static Object out(Object o) {
        if (o instanceof Map<?, ?> map) {
            Map<String, Object> r = new LinkedHashMap<>();
            map.forEach((k, v) -> { if (!((String) k).startsWith("_")) r.put((String) k, out(v)); });
            return r;
        }
        if (o instanceof List<?> list) { List<Object> r = new ArrayList<>(); list.forEach(v -> r.add(out(v))); return r; }
        return o;
    }

    @SuppressWarnings("unchecked") static Map<String, Object> m(Object o) { return (Map<String, Object>) o; }
    @SuppressWarnings("unchecked") static List<Object> l(Object o) { return o == null ? new ArrayList<>() : (List<Object>) o; }
    @SuppressWarnings("unchecked") static List<Map<String, Object>> all(String c) { return (List<Map<String, Object>>) (List<?>) l(db.computeIfAbsent(c, k -> new ArrayList<>())); }
    static Map<String, Object> obj(Object... kv) { Map<String, Object> r = new LinkedHashMap<>(); for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]); return r; }
    static Long num(Object o) { return o == null ? null : o instanceof Number n ? (Long) n.longValue() : (Long) Long.parseLong(o.toString()); }
    static boolean same(Object a, Object b) { return a != null && b != null && num(a).equals(num(b)); }
    static Map<String, Object> find(String c, Object id) { return all(c).stream().filter(x -> same(x.get("id"), id)).findFirst().orElse(null); }
    static Map<String, Object> need(String c, Object id, String what) { Map<String, Object> x = find(c, id); if (x == null) throw new Http(404, what, "not found"); return x; }
    static long newId(String c) { return all(c).stream().mapToLong(x -> num(x.get("id"))).max().orElse(1000) + 1; }
    static String rnd(int bytes) { byte[] b = new byte[bytes]; RND.nextBytes(b); return HexFormat.of().formatHex(b); }
    static String date(long ms) { return fmt("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date(ms)); }
    static String now() { return date(System.currentTimeMillis()); }
    static long ms(Object d) { try { return fmt("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse(d.toString().replace("Z", "+0000").replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2")).getTime(); } catch (Exception e) { return 0; } }
    static SimpleDateFormat fmt(String p) { SimpleDateFormat f = new SimpleDateFormat(p, Locale.ROOT); f.setTimeZone(TimeZone.getTimeZone("UTC")); return f; }
    static BigDecimal money(Object s) { return s == null ? BigDecimal.ZERO : new BigDecimal(s.toString()).setScale(2, RoundingMode.HALF_EVEN); }

    /** An HTTP error; its body is {"message", "data": {key: message}}, the shape utils/ErrorHandling reads. */
    static final class Http extends RuntimeException {
        final int status; final String key;
        Http(int status, String key, String message) { super(message); this.status = status; this.key = key; }
    }

    // ---------------------------------------------------------------- HTTP plumbing
    interface Handler { Object run(Req r) throws Exception; }
    record Route(String method, Pattern path, boolean user, Handler h) {}
    static final List<Route> routes = new ArrayList<>();
    static final boolean PUBLIC = false, USER = true;

    static void on(String spec, boolean user, Handler h) {
        String[] p = spec.split(" ", 2);
        routes.add(new Route(p[0], Pattern.compile("/" + p[1].replace("{}", "([^/]+)")), user, h));
    }

    static final class Req {
        HttpExchange ex; List<String> p = new ArrayList<>(); Map<String, List<String>> q; Object body; Map<String, Object> user;
        long id(int i) { try { return Long.parseLong(p.get(i)); } catch (NumberFormatException e) { throw new Http(404, "id", "not found"); } }
        String q(String k) { List<String> v = q.get(k); return v == null ? null : v.get(0); }
        Map<String, Object> b() { return body instanceof Map ? m(body) : new LinkedHashMap<>(); }
        Map<String, Object> customer() { return need("customers", user.get("customerId"), "customer"); }
        /** The caller's own customer, named by path parameter i. */
        Map<String, Object> ownCustomer(int i) { if (!same(user.get("customerId"), id(i))) throw new Http(403, "customer", "forbidden"); return customer(); }
    }

    static Map<String, List<String>> query(HttpExchange ex) {
        Map<String, List<String>> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            String[] p = kv.split("=", 2);
            q.computeIfAbsent(URLDecoder.decode(p[0], StandardCharsets.UTF_8), k -> new ArrayList<>()).add(p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    static void handle(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/socket.io")) { eio(ex); return; }
            int status = 200; Object result;
            try {
                result = dispatch(ex, path);
                if (result instanceof byte[] png) { send(ex, 200, "image/png", png); return; }
            } catch (Http e) {
                status = e.status; result = obj("message", e.getMessage(), "data", obj(e.key, e.getMessage()));
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 400; result = obj("message", String.valueOf(e), "data", obj("request", String.valueOf(e)));
            }
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
            send(ex, status, "application/json; charset=utf-8", json(result).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static Object dispatch(HttpExchange ex, String path) throws Exception {
        boolean pathFound = false;
        for (Route route : routes) {
            Matcher mt = route.path().matcher(path);
            if (!mt.matches()) continue;
            pathFound = true;
            if (!route.method().equals(ex.getRequestMethod())) continue;
            Req r = new Req();
            r.ex = ex; r.q = query(ex);
            for (int i = 1; i <= mt.groupCount(); i++) r.p.add(URLDecoder.decode(mt.group(i), StandardCharsets.UTF_8));
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            r.body = text.isBlank() ? null : parse(text);
            synchronized (LOCK) {
                // A token that is sent must be valid (refresh and login carry their own); routes for users need one.
                String token = ex.getRequestHeaders().getFirst("X-Auth-Token");
                boolean open = path.startsWith("/test/") || path.equals("/refresh") || path.equals("/login") || path.equals("/users/request-login-code");
                if (!open && token != null) {
                    r.user = userFor(access, token);
                    if (r.user == null) throw new Http(401, "token", "invalid or expired token");
                }
                if (route.user() && r.user == null) throw new Http(401, "token", "authentication required");
                return route.h().run(r);
            }
        }
        throw pathFound ? new Http(405, "method", "method not allowed") : new Http(404, "path", "not found");
    }

    static Map<String, Object> userFor(Map<String, long[]> tokens, String token) {
        long[] t = token == null ? null : tokens.get(token);
        return t == null || t[1] < System.currentTimeMillis() ? null : find("users", t[0]);
    }

    static Map<String, Object> tokens(Object userId) {
        String a = "at-" + rnd(24), r = "rt-" + rnd(24);
        long now = System.currentTimeMillis();
        access.put(a, new long[]{num(userId), now + HOUR});
        refresh.put(r, new long[]{num(userId), now + 30 * DAY});
        return obj("jwtToken", a, "refreshToken", r);
    }

    static Map<String, Object> loginCode(Map<String, Object> user, boolean print) {
        Map<String, Object> mail = obj("email", user.get("username"), "code", String.format("%06d", RND.nextInt(1_000_000)),
                "token", rnd(16), "sentAt", now(), "_userId", user.get("id"), "_used", false, "_at", System.currentTimeMillis());
        outbox.add(mail);
        if (print) System.out.println("[outbox] login code for " + mail.get("email") + ": " + mail.get("code"));
        return mail;
    }

    // ---------------------------------------------------------------- rendering (stored entities -> the app's models)
    static Map<String, Object> operator(Object id) { return find("operators", id); }

    static Map<String, Object> renderSite(Map<String, Object> s) {
        Map<String, Object> r = m(out(s));
        r.put("operator", out(operator(s.get("operatorId"))));
        r.put("availablePlanIds", all("products").stream().filter(p -> "Plan".equals(p.get("type")) && soldAt(p, s.get("id"))).map(p -> p.get("id")).toList());
        return r;
    }

    static boolean soldAt(Map<String, Object> product, Object siteId) { return product.get("_siteIds") == null || l(product.get("_siteIds")).stream().anyMatch(x -> same(x, siteId)); }

    static Map<String, Object> site(Object id) {
        Map<String, Object> s = need("sites", id, "site");
        return s;
    }

    static long groupOf(Map<String, Object> site) { return num(operator(site.get("operatorId")).get("_operatorGroupId")); }

    static Map<String, Object> equipment(long id) {
        for (Map<String, Object> s : all("sites")) for (Object sv : l(s.get("services"))) for (Object e : l(m(sv).get("equipments")))
            if (same(m(e).get("id"), id)) { Map<String, Object> r = m(e); r.put("_service", sv); return r; }
        throw new Http(404, "equipment", "not found");
    }

    static Map<String, Object> renderProduct(Map<String, Object> p, Map<String, Object> coupon) {
        Map<String, Object> r = m(out(p));
        Object price = coupon == null ? null : m(coupon.get("_prices")).get(String.valueOf(p.get("id")));
        if (price != null) r.put("price", price);
        return r;
    }

    static Map<String, Object> renderPayment(Map<String, Object> p) { return p == null ? null : m(out(p)); }

    static Map<String, Object> renderPermission(Map<String, Object> p) {
        Map<String, Object> r = m(out(p));
        r.put("product", renderProduct(need("products", p.get("productId"), "product"), null));
        Map<String, Object> pay = find("payments", p.get("_paymentId"));
        r.put("authenticatingPayment", null);
        r.put("authorizingPayment", pay != null && "Authorizing".equals(pay.get("state")) ? renderPayment(pay) : null);
        return r;
    }

    static Map<String, Object> renderVehicle(Map<String, Object> v) {
        Map<String, Object> r = m(out(v));
        r.put("permissions", all("permissions").stream().filter(p -> same(p.get("vehicleId"), v.get("id")) && !"Closed".equals(p.get("state"))).map(Backend::renderPermission).toList());
        Map<String, Object> auto = find("products", v.get("automaticPurchaseProductId"));
        r.put("automaticPurchaseProduct", auto == null ? null : renderProduct(auto, null));
        return r;
    }

    static Map<String, Object> renderUser(Map<String, Object> u) { return m(out(u)); }

    static Map<String, Object> ownVehicle(Req r, Object id) {
        Map<String, Object> v = need("vehicles", id, "vehicle");
        if (!same(v.get("customerId"), r.user.get("customerId")) || Boolean.TRUE.equals(v.get("_archived"))) throw new Http(404, "vehicle", "not found");
        return v;
    }

    static Map<String, Object> ownPermission(Req r, Object id) {
        Map<String, Object> p = need("permissions", id, "permission");
        ownVehicle(r, p.get("vehicleId"));
        return p;
    }

    static Map<String, Object> coupon(Object name, long groupId) {
        if (name == null || name.toString().isEmpty()) return null;
        return all("coupons").stream().filter(c -> name.toString().equalsIgnoreCase((String) c.get("name")) && same(c.get("_operatorGroupId"), groupId))
                .findFirst().orElseThrow(() -> new Http(400, "coupon", "unknown coupon"));
    }

    /** What buying the product costs. A plan's price is per day; it is charged for the month of 30 days that the app shows (Product.monthlyPriceForShowing). */
    static BigDecimal cost(Map<String, Object> product, Map<String, Object> coupon) {
        BigDecimal price = money(renderProduct(product, coupon).get("price"));
        return "Plan".equals(product.get("type")) ? price.multiply(BigDecimal.valueOf(30)) : price;
    }

    // ---------------------------------------------------------------- payments
    /** Creates the payment for an amount, or null when nothing is to be paid. Vipps payments wait for authorization. */
    static Map<String, Object> charge(Map<String, Object> customer, BigDecimal amount, Map<String, Object> product, Map<String, Object> providerDetails, Map<String, Object> link) {
        if (amount.signum() <= 0) return null;
        boolean vipps = providerDetails != null && providerDetails.get("Vipps") != null;
        Map<String, Object> payment = m(customer.get("payment"));
        Object method = payment == null ? null : payment.get("defaultPaymentMethodId");
        if (!vipps && method == null) throw new Http(400, "paymentMethod", "no payment method");
        BigDecimal tax = money(product.get("taxPercent"));
        long id = newId("payments");
        String name = String.valueOf(m(m(product.get("translations")).values().iterator().next()).get("name"));
        Map<String, Object> p = obj("id", id, "paymentMethodId", method == null ? null : method.toString(), "authorizedAt", null,
                "state", vipps ? "Authorizing" : "Captured", "currency", product.get("currency"), "subtotal", amount.toPlainString(), "surcharge", "0.00",
                "discount", "0.00", "applicationFee", "0.00", "total", amount.toPlainString(),
                "tax", amount.multiply(tax).divide(tax.add(new BigDecimal(100)), 2, RoundingMode.HALF_EVEN).toPlainString(),
                "description", name, "items", List.of(obj("description", name)), "paymentMethod", null, "details", null, "lastAttemptErrorDetails", null,
                "_customerId", customer.get("id"), "_link", link, "_used", false, "_createdAt", System.currentTimeMillis());
        if (vipps) {
            String order = "order-" + id + "-" + rnd(4);
            p.put("details", obj("orderId", order, "url", base + "vipps/orders/" + order, "ref", null));
        } else p.put("authorizedAt", now());
        all("payments").add(p);
        return p;
    }

    static void setPaymentState(Map<String, Object> p, String state, String error) {
        p.put("state", state);
        if (state.equals("Captured") || state.equals("Authorized")) p.put("authorizedAt", now());
        p.put("lastAttemptErrorDetails", error == null ? null : obj("type", error, "message", error));
        Map<String, Object> perm = all("permissions").stream().filter(x -> same(x.get("_paymentId"), p.get("id"))).findFirst().orElse(null);
        if (perm != null && (state.equals("Captured") || state.equals("Authorized"))) perm.put("state", "Active");
        if (perm != null && state.equals("Closed")) { perm.put("state", "Closed"); perm.put("archivedAt", now()); }
        Map<String, Object> msg = obj("id", p.get("id"), "state", state, "lastAttemptErrorDetails", p.get("lastAttemptErrorDetails"));
        for (Sess s : sessions.values())
            if (s.payments && same(s.customerId, p.get("_customerId"))) s.emit("payment-state-changed", msg);
    }

    static Map<String, Object> ownPayment(Req r, int customerArg, int paymentArg) {
        r.ownCustomer(customerArg);
        Map<String, Object> p = need("payments", r.id(paymentArg), "payment");
        if (!same(p.get("_customerId"), r.user.get("customerId"))) throw new Http(404, "payment", "not found");
        return p;
    }

    /** Buys a product for a vehicle: a subscription for plans, a single purchase otherwise. */
    static Map<String, Object> purchase(Map<String, Object> customer, Map<String, Object> product, Map<String, Object> vehicle, Object couponName,
                                        Object siteId, boolean noRenew, Map<String, Object> providerDetails) {
        Map<String, Object> coupon = coupon(couponName, num(customer.get("operatorGroupId")));
        BigDecimal price = cost(product, coupon);
        boolean plan = "Plan".equals(product.get("type"));
        long now = System.currentTimeMillis(), id = newId("permissions");
        Map<String, Object> pay = charge(customer, price, product, providerDetails, obj("permissionId", id));
        Map<String, Object> perm = obj("id", id, "productId", product.get("id"), "primarySiteId", siteId, "vehicleId", vehicle.get("id"),
                "quantityLeft", plan ? null : 1L, "archivedAt", null, "haltedAt", null, "validBefore", plan && noRenew ? date(now + 30 * DAY) : null,
                "fixedTermEnd", null, "transferredAt", null, "couponId", coupon == null ? null : coupon.get("name").hashCode() & 0xffffL, "prepaid", false,
                "type", plan ? "Subscription" : "SinglePurchase", "state", pay == null || "Captured".equals(pay.get("state")) ? "Active" : "Pending",
                "pausedAt", null, "unpauseAt", null, "subscription", plan ? obj("currentPeriodStart", date(now), "currentPeriodEnd", date(now + 30 * DAY)) : null,
                "pricePointId", null, "deferredEffects", List.of(), "_paymentId", pay == null ? null : pay.get("id"));
        all("permissions").add(perm);
        return perm;
    }

    // ---------------------------------------------------------------- equipment and washes
    static Map<String, Object> runtime(long eqId) {
        return eqState.computeIfAbsent(eqId, k -> obj("state", Objects.requireNonNullElse(equipment(eqId).get("_initialState"), "Free")));
    }

    /**
     * The equipment-state-changed payload as one subscriber sees it: userStates holds only its own customer's state, that of
     * its wash, or Free while the equipment is free. The customer whose wash has just ended gets no user state in the push
     * that tells the end (OperationActivity takes that as the wash's end). The owner of a vehicle the hall has recognised
     * gets Free with that vehicle's id.
     */
    static Map<String, Object> statePayload(long eqId, Object customerId) {
        Map<String, Object> rt = runtime(eqId);
        Map<String, Object> model = obj("state", rt.get("state"), "metadata", rt.get("metadata"), "startTime", rt.get("startTime"));
        Map<String, Object> users = new LinkedHashMap<>();
        if (same(rt.get("customerId"), customerId) || customerId != null && "Free".equals(rt.get("state")) && !same(rt.get("endedFor"), customerId))
            users.put(String.valueOf(customerId), model);
        else if (same(rt.get("recognizedFor"), customerId))
            users.put(String.valueOf(customerId), obj("state", "Free", "metadata", obj("vehicleId", rt.get("recognizedVehicleId")), "startTime", null));
        return obj("equipmentId", eqId, "state", obj("defaultState", model, "userStates", users));
    }

    static void pushState(long eqId) {
        for (Sess s : sessions.values()) if (s.equipments.contains(eqId)) s.emit("equipment-state-changed", statePayload(eqId, s.customerId));
        runtime(eqId).remove("endedFor"); // a wash's end is told once
    }

    /** Starting, DriveIn, Occupied (the option's duration), DriveOut, then Free again, on a timer. */
    static void startWash(long eqId, Map<String, Object> customer, Object vehicleId, Map<String, Object> option) {
        Map<String, Object> rt = obj("state", "Starting", "startTime", null, "customerId", customer.get("id"),
                "metadata", obj("durationSeconds", option.get("durationSeconds"), "vehicleId", vehicleId, "operationOptionId", option.get("id")));
        eqState.put(eqId, rt);
        pushState(eqId);
        Map<String, Object> phases = m(db.get("washPhaseSeconds"));
        long t1 = num(phases.get("Starting")), t2 = t1 + num(phases.get("DriveIn")), t3 = t2 + num(option.get("durationSeconds")), t4 = t3 + num(phases.get("DriveOut"));
        phase(eqId, rt, t1, () -> rt.put("state", "DriveIn"));
        phase(eqId, rt, t2, () -> { rt.put("state", "Occupied"); rt.put("startTime", now()); });
        phase(eqId, rt, t3, () -> rt.put("state", "DriveOut"));
        phase(eqId, rt, t4, () -> {
            eqState.put(eqId, obj("state", "Free", "endedFor", customer.get("id")));
            customer.merge("_washes", 1L, (a, b) -> num(a) + num(b));
        });
    }

    static void phase(long eqId, Map<String, Object> rt, long seconds, Runnable change) {
        TIMER.schedule(() -> { synchronized (LOCK) { if (eqState.get(eqId) == rt) { change.run(); pushState(eqId); } } }, seconds, TimeUnit.SECONDS);
    }

    /** The vehicle's active permission that pays for the option, if any. */
    static Map<String, Object> coveringPermission(Object vehicleId, Map<String, Object> option) {
        long now = System.currentTimeMillis();
        return all("permissions").stream().filter(p -> same(p.get("vehicleId"), vehicleId) && "Active".equals(p.get("state"))
                && (p.get("validBefore") == null || ms(p.get("validBefore")) > now) && p.get("pausedAt") == null
                && ("Subscription".equals(p.get("type")) || num(p.get("quantityLeft")) != null && num(p.get("quantityLeft")) > 0)
                && l(find("products", p.get("productId")).get("operations")).stream().anyMatch(o -> same(m(o).get("id"), option.get("id"))))
                .findFirst().orElse(null);
    }

    static Map<String, Object> option(long eqId, Object optionId) {
        Map<String, Object> o = find("operationOptions", optionId);
        if (o == null || l(o.get("_equipmentIds")).stream().noneMatch(x -> same(x, eqId))) throw new Http(400, "operation", "no such option for this equipment");
        return o;
    }

    // ---------------------------------------------------------------- REST routes
    static void routes() {
        // --- session
        on("POST users/request-login-code", PUBLIC, r -> {
            Map<String, Object> b = r.b();
            Map<String, Object> u = all("users").stream().filter(x -> String.valueOf(b.get("username")).equalsIgnoreCase((String) x.get("username"))
                    && same(x.get("operatorGroupId"), b.get("operatorGroupId")) && !Boolean.TRUE.equals(x.get("_archived"))).findFirst()
                    .orElseThrow(() -> new Http(400, "username", "unknown user"));
            return obj("token", loginCode(u, true).get("token"), "codeSentBySms", false);
        });
        on("POST login", PUBLIC, r -> {
            Map<String, Object> b = r.b();
            Map<String, Object> mail = outbox.stream().filter(x -> !(Boolean) x.get("_used") && x.get("token").equals(b.get("loginToken"))
                    && x.get("code").equals(String.valueOf(b.get("code")).trim()) && String.valueOf(x.get("email")).equalsIgnoreCase(String.valueOf(b.get("username")))
                    && System.currentTimeMillis() - num(x.get("_at")) < 15 * 60_000).findFirst().orElseThrow(() -> new Http(401, "code", "wrong code"));
            mail.put("_used", true);
            return tokens(mail.get("_userId"));
        });
        on("GET refresh", PUBLIC, r -> {
            String token = r.ex.getRequestHeaders().getFirst("X-Auth-Token-Refresh");
            Map<String, Object> u = userFor(refresh, token);
            if (u == null) throw new Http(401, "refreshToken", "invalid or expired refresh token");
            refresh.remove(token);
            return tokens(u.get("id"));
        });
        on("GET users/self", USER, r -> renderUser(r.user));
        on("POST registration/{}", PUBLIC, r -> {
            Map<String, Object> b = r.b(), c = m(b.get("customer"));
            long og = r.id(0);
            if (find("operatorGroups", og) == null) throw new Http(404, "operatorGroup", "not found");
            if (all("users").stream().anyMatch(x -> String.valueOf(b.get("username")).equalsIgnoreCase((String) x.get("username")) && same(x.get("operatorGroupId"), og)))
                throw new Http(409, "username", "already registered");
            Map<String, Object> pm = m(c.get("paymentMethod"));
            long cid = newId("customers");
            Map<String, Object> customer = obj("id", cid, "operatorGroupId", og, "billingEmail", c.get("billingEmail"), "type", c.get("type"),
                    "companyName", c.get("companyName"), "businessId", c.get("businessId"), "marketingEnabled", c.get("marketingEnabled"),
                    "primarySiteId", c.get("primarySiteId"), "customerships", new ArrayList<>(),
                    "payment", obj("address", c.get("payment") == null ? null : m(c.get("payment")).get("address"), "paymentMethods", new ArrayList<>(), "defaultPaymentMethodId", null));
            all("customers").add(customer);
            if (pm != null) addPaymentMethod(customer, pm);
            Map<String, Object> u = obj("id", newId("users"), "customerId", cid, "operatorGroupId", og, "role", "CustomerAdmin", "username", b.get("username"),
                    "firstName", b.get("firstName"), "lastName", b.get("lastName"), "phoneNumber", b.get("phoneNumber"), "localePreference", b.get("locale"),
                    "emailMarketingEnabled", b.get("emailMarketingEnabled"), "smsMarketingEnabled", b.get("smsMarketingEnabled"), "userAppInstances", new ArrayList<>());
            all("users").add(u);
            for (Object v : l(c.get("vehicles"))) createVehicle(customer, m(v));
            Map<String, Object> mail = loginCode(u, false);
            Map<String, Object> res = renderUser(u);
            res.put("loginCode", mail.get("code"));
            res.put("loginCodeToken", mail.get("token"));
            return res;
        });
        on("PUT users/{}", USER, r -> {
            Map<String, Object> u = need("users", r.id(0), "user");
            if (!same(u.get("customerId"), r.user.get("customerId"))) throw new Http(403, "user", "forbidden");
            for (String k : List.of("firstName", "lastName", "phoneNumber", "localePreference", "emailMarketingEnabled", "smsMarketingEnabled", "username"))
                if (r.b().containsKey(k)) u.put(k, r.b().get(k));
            return renderUser(u);
        });
        on("POST users", USER, r -> {
            Map<String, Object> b = r.b();
            if (!"CustomerAdmin".equals(r.user.get("role"))) throw new Http(403, "role", "only admins add users");
            if (all("users").stream().anyMatch(x -> String.valueOf(b.get("username")).equalsIgnoreCase((String) x.get("username"))))
                throw new Http(409, "username", "already registered");
            Map<String, Object> u = obj("id", newId("users"), "customerId", r.user.get("customerId"), "operatorGroupId", r.user.get("operatorGroupId"),
                    "role", Objects.requireNonNullElse(b.get("role"), "Customer"), "username", b.get("username"), "firstName", b.get("firstName"),
                    "lastName", b.get("lastName"), "phoneNumber", b.get("phoneNumber"), "localePreference", b.get("localePreference"),
                    "emailMarketingEnabled", false, "smsMarketingEnabled", false, "userAppInstances", new ArrayList<>());
            all("users").add(u);
            return renderUser(u);
        });
        on("GET customers/{}/users", USER, r -> {
            r.ownCustomer(0);
            return all("users").stream().filter(u -> same(u.get("customerId"), r.id(0)) && !Boolean.TRUE.equals(u.get("_archived"))).map(Backend::renderUser).toList();
        });
        on("POST users/{}/archive", USER, r -> {
            Map<String, Object> u = need("users", r.id(0), "user");
            if (!same(u.get("customerId"), r.user.get("customerId")) || !"CustomerAdmin".equals(r.user.get("role"))) throw new Http(403, "user", "forbidden");
            u.put("_archived", true);
            access.values().removeIf(t -> same(t[0], u.get("id")));
            refresh.values().removeIf(t -> same(t[0], u.get("id")));
            return obj();
        });
        on("POST users/{}/requestForget", USER, r -> {
            if (!same(r.user.get("id"), r.id(0))) throw new Http(403, "user", "forbidden");
            r.user.put("_forgetRequestedAt", now());
            return obj();
        });
        on("POST users/{}/apps", USER, r -> {
            if (!same(r.user.get("id"), r.id(0))) throw new Http(403, "user", "forbidden");
            List<Object> apps = l(r.user.get("userAppInstances"));
            apps.removeIf(a -> Objects.equals(m(a).get("installationId"), r.b().get("installationId")));
            Map<String, Object> app = r.b();
            app.put("userId", r.user.get("id"));
            apps.add(app);
            r.user.put("userAppInstances", apps);
            return app;
        });
        on("PUT users/{}/apps/{}", USER, r -> {
            if (!same(r.user.get("id"), r.id(0))) throw new Http(403, "user", "forbidden");
            Map<String, Object> app = l(r.user.get("userAppInstances")).stream().map(Backend::m).filter(a -> r.p.get(1).equals(a.get("installationId")))
                    .findFirst().orElseThrow(() -> new Http(404, "app", "not found"));
            r.b().forEach((k, v) -> { if (!k.equals("userId") && !k.equals("installationId")) app.put(k, v); });
            return app;
        });

        // --- customers
        on("GET customers/{}", USER, r -> out(r.ownCustomer(0)));
        on("PUT customers/{}", USER, r -> {
            Map<String, Object> c = r.ownCustomer(0);
            for (String k : List.of("billingEmail", "companyName", "businessId", "marketingEnabled", "primarySiteId")) if (r.b().containsKey(k)) c.put(k, r.b().get(k));
            if (r.b().get("payment") instanceof Map<?, ?> p && p.containsKey("address")) m(c.get("payment")).put("address", p.get("address"));
            return out(c);
        });
        on("GET customer/{}/loyalty-wash", USER, r -> {
            Map<String, Object> c = r.ownCustomer(0);
            long required = num(need("operatorGroups", c.get("operatorGroupId"), "operatorGroup").get("_loyaltyRequiredPurchases"));
            long washes = Objects.requireNonNullElse(num(c.get("_washes")), 0L), redeemed = Objects.requireNonNullElse(num(c.get("_redeemed")), 0L);
            return obj("requiredPurchases", required, "purchases", washes - (washes / required) * required, "redeemedRewards", redeemed, "rewardQuantity", washes / required - redeemed);
        });
        on("GET customers/{}/messaging/channel", USER, r -> {
            Map<String, Object> c = r.ownCustomer(0);
            return obj("token", "chat-" + rnd(12), "uniqueName", "customer-" + c.get("id"));
        });
        on("POST customers/{}/customerships", USER, r -> {
            Map<String, Object> c = r.ownCustomer(0);
            Object op = r.b().get("operatorId");
            if (operator(op) == null) throw new Http(400, "operatorId", "unknown operator");
            List<Object> list = l(c.get("customerships"));
            if (list.stream().noneMatch(x -> same(m(x).get("operatorId"), op))) list.add(obj("operatorId", num(op)));
            c.put("customerships", list);
            return out(c);
        });
        on("POST customers/{}/redeem-coupon", USER, r -> {
            Map<String, Object> c = r.ownCustomer(0);
            Map<String, Object> coupon = coupon(r.b().get("couponCode"), num(c.get("operatorGroupId")));
            List<Object> redeemed = l(c.get("_coupons"));
            if (redeemed.contains(coupon.get("name"))) throw new Http(400, "couponName", "already redeemed");
            redeemed.add(coupon.get("name"));
            c.put("_coupons", redeemed);
            return out(c);
        });
        on("POST customers/{}/payment-methods", USER, r -> {
            Map<String, Object> c = r.ownCustomer(0);
            addPaymentMethod(c, r.b());
            return out(c);
        });

        // --- operator group
        on("GET operator-groups/{}/public-properties", PUBLIC, r -> need("operatorGroups", r.id(0), "operatorGroup").get("publicProperties"));
        on("GET operator-groups/{}/coupon-with-products", PUBLIC, r -> {
            Map<String, Object> c = coupon(r.q("couponCode"), r.id(0));
            List<Object> siteIds = c.get("siteIds") == null ? null : l(c.get("siteIds"));
            if (r.q("siteId") != null && siteIds != null && siteIds.stream().noneMatch(x -> same(x, r.q("siteId"))))
                throw new Http(400, "couponSelectedSiteIsInvalid", "coupon not valid at this site");
            // The products at their normal prices: the app takes the coupon prices from sites/{id}/products?couponCode=.
            List<Object> products = m(c.get("_prices")).keySet().stream().map(id -> (Object) renderProduct(need("products", id, "product"), null)).toList();
            Map<String, Object> res = m(out(c));
            res.put("products", products);
            return List.of(res);
        });
        on("GET operator-groups/{}/payment-providers/{}/token", USER, r -> obj("token", r.p.get(1).toLowerCase() + "-client-token-" + rnd(8)));
        on("GET operator-groups/{}/sites", PUBLIC, r -> {
            need("operatorGroups", r.id(0), "operatorGroup");
            List<Map<String, Object>> sites = new ArrayList<>(all("sites").stream().filter(s -> groupOf(s) == r.id(0)).toList());
            String loc = r.q("location");
            if (loc != null) {
                String[] ll = loc.replaceAll("[\\[\\] ]", "").split(",");
                double lat = Double.parseDouble(ll[0]), lng = Double.parseDouble(ll[1]);
                sites.sort(Comparator.comparingDouble(s -> Math.hypot(((Number) s.get("latitude")).doubleValue() - lat, (((Number) s.get("longitude")).doubleValue() - lng) * Math.cos(Math.toRadians(lat)))));
            }
            return sites.stream().map(Backend::renderSite).toList();
        });
        on("POST operator-groups/{}/payment-method-verifications", USER, r -> {
            Map<String, Object> details = m(r.b().get("details"));
            long id = newId("verifications");
            String order = "paymentorder-" + rnd(8);
            Map<String, Object> v = obj("id", id, "provider", r.b().get("provider"), "verifiedAt", null, "subscriptionId", null,
                    "details", obj("paymentOrder", obj("paymentOrder", obj("id", order, "instrument", details == null ? null : details.get("instrumentType"))),
                            "paymentOrderDTO", obj("id", order, "operations", List.of())), "_customerId", r.user.get("customerId"));
            all("verifications").add(v);
            return out(v);
        });
        on("POST operator-groups/{}/payment-method-verifications/{}/check-status", USER, r -> {
            Map<String, Object> v = need("verifications", r.id(1), "verification");
            if (!same(v.get("_customerId"), r.user.get("customerId"))) throw new Http(404, "verification", "not found");
            v.put("verifiedAt", now());
            return out(v);
        });

        // --- sites, equipment, operations
        on("GET sites/{}", USER, r -> {
            Map<String, Object> s = site(r.id(0));
            if (groupOf(s) != num(r.user.get("operatorGroupId"))) throw new Http(403, "site", "not available");
            return renderSite(s);
        });
        on("GET equipments/{}/queue-camera-image", PUBLIC, r -> queueImage(r.id(0)));
        on("POST equipments/{}/recognitions", USER, r -> {
            equipment(r.id(0));
            List<Map<String, Object>> candidates = new ArrayList<>(l(r.body).stream().map(Backend::m).toList());
            candidates.sort(Comparator.comparingDouble(c -> -((Number) c.get("confidence")).doubleValue()));
            for (Map<String, Object> c : candidates) {
                String plate = String.valueOf(c.get("license")).replaceAll("[^A-Za-z0-9]", "").toUpperCase();
                Optional<Map<String, Object>> v = all("vehicles").stream().filter(x -> same(x.get("customerId"), r.user.get("customerId"))
                        && !Boolean.TRUE.equals(x.get("_archived")) && plate.equals(String.valueOf(x.get("licensePlate")).replaceAll("[^A-Za-z0-9]", "").toUpperCase())).findFirst();
                if (v.isPresent()) return obj("success", true, "vehicle", renderVehicle(v.get()));
            }
            return obj("success", false, "vehicle", null);
        });
        on("GET equipments/{}/operation-options", USER, r -> {
            long eqId = r.id(0);
            equipment(eqId);
            Object vehicleId = r.q("vehicleId") == null ? null : ownVehicle(r, r.q("vehicleId")).get("id");
            return all("operationOptions").stream().filter(o -> l(o.get("_equipmentIds")).stream().anyMatch(x -> same(x, eqId))).map(o -> {
                Map<String, Object> res = m(out(o));
                res.put("product", renderProduct(need("products", o.get("_productId"), "product"), null));
                Map<String, Object> perm = vehicleId == null ? null : coveringPermission(vehicleId, o);
                res.put("permission", perm == null ? null : renderPermission(perm));
                return res;
            }).toList();
        });
        on("POST equipments/{}/operations", USER, r -> {
            long eqId = r.id(0);
            Map<String, Object> eq = equipment(eqId), b = r.b(), option = option(eqId, b.get("operationId")), customer = r.customer();
            Object vehicleId = b.get("vehicleId") == null ? null : ownVehicle(r, b.get("vehicleId")).get("id");
            if (vehicleId == null && Boolean.TRUE.equals(m(eq.get("_service")).get("vehicleNeeded"))) throw new Http(400, "vehicle", "a vehicle is needed");
            boolean recognized = "Occupied".equals(runtime(eqId).get("state")) && same(runtime(eqId).get("recognizedFor"), customer.get("id"));
            if (!"Free".equals(runtime(eqId).get("state")) && !recognized) throw new Http(409, "equipment", "equipment is " + runtime(eqId).get("state"));
            Map<String, Object> res = obj("userTag", "U" + customer.get("id") + "-" + rnd(3), "authenticatingPayment", null, "authorizingPayment", null);
            Map<String, Object> perm = vehicleId == null ? null : coveringPermission(vehicleId, option);
            if (perm != null) {
                if (perm.get("quantityLeft") != null) perm.put("quantityLeft", num(perm.get("quantityLeft")) - 1);
            } else {
                // A payment made for this start (authorized since the last request, or still waiting) is used again.
                Map<String, Object> pay = all("payments").stream().filter(p -> same(p.get("_customerId"), customer.get("id")) && !(Boolean) p.get("_used")
                        && List.of("Captured", "Authorizing").contains(p.get("state")) && p.get("_link") != null && same(m(p.get("_link")).get("equipmentId"), eqId)
                        && same(m(p.get("_link")).get("operationId"), option.get("id"))).findFirst().orElse(null);
                if (pay == null) {
                    Map<String, Object> product = need("products", option.get("_productId"), "product");
                    pay = charge(customer, money(product.get("price")), product, m(b.get("paymentProviderDetails")), obj("equipmentId", eqId, "operationId", option.get("id")));
                }
                if (pay != null && !"Captured".equals(pay.get("state"))) {
                    res.put("authorizingPayment", renderPayment(pay));
                    return res;
                }
                if (pay != null) pay.put("_used", true);
            }
            startWash(eqId, customer, vehicleId, option);
            return res;
        });

        // --- products and operation permissions
        on("GET sites/{}/products", PUBLIC, r -> {
            Map<String, Object> s = site(r.id(0));
            Map<String, Object> coupon = coupon(r.q("couponCode"), groupOf(s));
            Map<String, Object> current = r.q("upgradeSubscriptionId") == null ? null : need("permissions", r.q("upgradeSubscriptionId"), "permission");
            return all("products").stream().filter(p -> soldAt(p, s.get("id")) && !"BookingProduct".equals(p.get("type")) && (coupon == null || m(coupon.get("_prices")).containsKey(String.valueOf(p.get("id"))))
                    && (current == null || "Plan".equals(p.get("type")) && !same(p.get("id"), current.get("productId")))).map(p -> renderProduct(p, coupon)).toList();
        });
        on("GET products/{}", PUBLIC, r -> renderProduct(need("products", r.id(0), "product"), null));
        on("POST products/{}/purchase", USER, r -> {
            Map<String, Object> cfg = m(r.b().get("configuration"));
            Map<String, Object> v = ownVehicle(r, cfg.get("vehicleId"));
            return renderPermission(purchase(r.customer(), need("products", r.id(0), "product"), v, cfg.get("coupon"), cfg.get("primarySiteId"),
                    Boolean.TRUE.equals(cfg.get("doNotAutoRenewSubscription")), m(r.b().get("paymentProviderDetails"))));
        });
        on("POST operation-permissions/{}/cancel", USER, r -> {
            Map<String, Object> p = ownPermission(r, r.id(0));
            p.put("archivedAt", now());
            p.put("validBefore", p.get("subscription") == null ? now() : m(p.get("subscription")).get("currentPeriodEnd"));
            return renderPermission(p);
        });
        on("POST operation-permissions/{}/upgrade", USER, r -> {
            Map<String, Object> p = ownPermission(r, r.id(0)), b = r.b(), product = need("products", b.get("productId"), "product");
            Map<String, Object> old = need("products", p.get("productId"), "product");
            BigDecimal diff = cost(product, coupon(b.get("coupon"), num(r.customer().get("operatorGroupId")))).subtract(cost(old, null));
            Map<String, Object> pay = charge(r.customer(), diff, product, m(b.get("paymentProviderDetails")), obj("permissionId", p.get("id")));
            p.put("productId", product.get("id"));
            if (b.get("primarySiteId") != null) p.put("primarySiteId", b.get("primarySiteId"));
            if (pay != null && !"Captured".equals(pay.get("state"))) { p.put("_paymentId", pay.get("id")); p.put("state", "Pending"); }
            return renderPermission(p);
        });
        on("PATCH operation-permissions/{}", USER, r -> {
            Map<String, Object> p = ownPermission(r, r.id(0));
            p.put("vehicleId", ownVehicle(r, r.b().get("vehicleId")).get("id"));
            return renderPermission(p);
        });
        on("POST operation-permissions/{}/redeem-coupon", USER, r -> {
            Map<String, Object> p = ownPermission(r, r.id(0));
            Map<String, Object> c = coupon(r.b().get("couponCode"), num(r.customer().get("operatorGroupId")));
            if (p.get("couponId") != null) throw new Http(400, "couponName", "a coupon is already applied");
            if (!m(c.get("_prices")).containsKey(String.valueOf(p.get("productId")))) throw new Http(400, "couponSelectedProductIsInvalid", "coupon not valid for this product");
            p.put("couponId", c.get("name").hashCode() & 0xffffL);
            return renderPermission(p);
        });
        on("POST operation-permissions/{}/pause", USER, r -> {
            Map<String, Object> p = ownPermission(r, r.id(0));
            long months = num(Objects.requireNonNullElse(r.b().get("months"), 1L));
            long end = p.get("subscription") == null ? System.currentTimeMillis() : ms(m(p.get("subscription")).get("currentPeriodEnd"));
            p.put("unpauseAt", date(end + months * 30 * DAY));
            return renderPermission(p);
        });
        on("POST operation-permissions/{}/unpause", USER, r -> {
            Map<String, Object> p = ownPermission(r, r.id(0));
            p.put("pausedAt", null);
            p.put("unpauseAt", null);
            return renderPermission(p);
        });
        on("POST operation-permissions/transfer", USER, r -> {
            Object target = ownVehicle(r, r.b().get("vehicleId")).get("id");
            List<Map<String, Object>> moved = new ArrayList<>();
            for (Object id : l(r.b().get("ids"))) {
                Map<String, Object> p = ownPermission(r, id);
                p.put("vehicleId", target);
                p.put("transferredAt", now());
                moved.add(renderPermission(p));
            }
            return moved;
        });

        // --- vehicles
        on("GET vehicles/{}", USER, r -> renderVehicle(ownVehicle(r, r.id(0))));
        on("GET customers/{}/vehicles", USER, r -> {
            r.ownCustomer(0);
            return all("vehicles").stream().filter(v -> same(v.get("customerId"), r.id(0)) && !Boolean.TRUE.equals(v.get("_archived"))).map(Backend::renderVehicle).toList();
        });
        on("POST vehicles", USER, r -> renderVehicle(createVehicle(r.customer(), r.b())));
        on("PUT vehicles/{}", USER, r -> {
            Map<String, Object> v = ownVehicle(r, r.id(0)), b = r.b();
            if (b.containsKey("licensePlate")) checkPlate(b.get("licensePlate"), v.get("id"));
            for (String k : List.of("licensePlate", "plateCountryCode", "details", "nickname", "automaticPurchaseProductId", "automaticPurchaseOperationId", "automaticPurchasePrimarySiteId"))
                if (b.containsKey(k)) v.put(k, b.get(k));
            return renderVehicle(v);
        });
        on("POST vehicles/{}/archive", USER, r -> {
            Map<String, Object> v = ownVehicle(r, r.id(0));
            v.put("_archived", true);
            return obj("id", v.get("id"));
        });

        // --- payments (paths from the host root)
        on("GET payments", USER, r -> {
            int page = Integer.parseInt(Objects.requireNonNullElse(r.q("page"), "0")), size = Integer.parseInt(Objects.requireNonNullElse(r.q("pageSize"), "50"));
            List<String> states = r.q.getOrDefault("states", List.of());
            List<Map<String, Object>> mine = all("payments").stream().filter(p -> same(p.get("_customerId"), r.user.get("customerId")) && (states.isEmpty() || states.contains(p.get("state"))))
                    .sorted(Comparator.comparingLong(p -> -num(p.get("id")))).toList();
            return obj("results", mine.stream().skip((long) page * size).limit(size).map(Backend::renderPayment).toList(), "total", mine.size(), "page", page, "pageSize", size);
        });
        on("GET customers/{}/payments/{}", USER, r -> renderPayment(ownPayment(r, 0, 1)));
        on("POST customers/{}/payments/{}/attempt", USER, r -> {
            Map<String, Object> p = ownPayment(r, 0, 1);
            // Vipps payments stay with the user's Vipps app; anything else is charged to the default payment method.
            if (!"Authorizing".equals(p.get("state")) && !"Authenticating".equals(p.get("state"))) throw new Http(400, "payment", "payment is " + p.get("state"));
            if (p.get("details") == null || m(p.get("details")).get("orderId") == null) setPaymentState(p, "Captured", null);
            return renderPayment(p);
        });
        on("POST customers/{}/payments/{}/capture", USER, r -> {
            Map<String, Object> p = ownPayment(r, 0, 1);
            if ("Authorized".equals(p.get("state"))) setPaymentState(p, "Captured", null);
            else if (!"Captured".equals(p.get("state"))) throw new Http(400, "payment", "payment is " + p.get("state"));
            return renderPayment(p);
        });
        on("POST customers/{}/payments/{}/revert-pending", USER, r -> {
            Map<String, Object> p = ownPayment(r, 0, 1);
            if (!List.of("Pending", "Authorizing", "Authenticating", "Attempting").contains(p.get("state"))) throw new Http(400, "payment", "payment is " + p.get("state"));
            setPaymentState(p, "Closed", "PaymentCancelledByUser");
            return renderPayment(p);
        });
        on("GET vipps/orders/{}", PUBLIC, r -> {
            Map<String, Object> p = all("payments").stream().filter(x -> x.get("details") != null && r.p.get(0).equals(m(x.get("details")).get("orderId")))
                    .findFirst().orElseThrow(() -> new Http(404, "order", "not found"));
            return obj("orderId", r.p.get(0), "paymentId", p.get("id"), "state", p.get("state"), "message", "Vipps stand-in: the order waits for the user's approval in Vipps");
        });

        // --- bookings
        on("GET sites/{}/booking-products", USER, r -> {
            ownVehicle(r, r.q("vehicleId"));
            return all("bookingProducts").stream().filter(bp -> same(bp.get("siteId"), r.id(0))).map(Backend::renderBookable).toList();
        });
        on("GET sites/{}/booking-products/{}/timeslots", USER, r -> {
            Map<String, Object> bp = bookable(r.id(0), r.id(1));
            Map<String, List<Object>> days = new LinkedHashMap<>();
            long slot = num(bp.get("_slotMinutes")) * 60_000, today = System.currentTimeMillis() / DAY * DAY;
            for (int d = 1; d <= 3; d++) for (long t = today + d * DAY + 8 * HOUR; t + slot <= today + d * DAY + 16 * HOUR; t += slot)
                for (Object res : l(bp.get("_resources"))) {
                    String start = bookingDate(t);
                    if (all("bookings").stream().noneMatch(x -> x.get("start").equals(start) && x.get("resourceNumber").equals(res)))
                        days.computeIfAbsent(fmt("yyyy-MM-dd").format(new Date(t)), k -> new ArrayList<>()).add(obj("start", start, "end", bookingDate(t + slot), "resourceNumber", res));
                }
            return days.entrySet().stream().map(e -> obj("dateToShow", e.getKey(), "timeslots", e.getValue())).toList();
        });
        on("POST sites/{}/booking-products/{}/bookings", USER, r -> {
            Map<String, Object> bp = bookable(r.id(0), r.id(1)), b = r.b();
            Map<String, Object> v = ownVehicle(r, b.get("vehicleId"));
            if (!l(bp.get("_resources")).contains(b.get("resourceNumber")) || all("bookings").stream().anyMatch(x -> x.get("start").equals(b.get("start")) && x.get("resourceNumber").equals(b.get("resourceNumber"))))
                throw new Http(400, "timeslot", "the timeslot is taken");
            Map<String, Object> booking = obj("id", newId("bookings"), "vehicleId", v.get("id"), "start", b.get("start"), "pickup", b.get("pickup"), "notes", b.get("notes"),
                    "resourceNumber", b.get("resourceNumber"), "bookingProductId", bp.get("id"), "_customerId", r.user.get("customerId"));
            all("bookings").add(booking);
            return renderBooking(booking);
        });
        on("GET bookings", USER, r -> {
            long from = r.q("from") == null ? 0 : ms(r.q("from"));
            return all("bookings").stream().filter(x -> same(x.get("_customerId"), r.user.get("customerId")) && ms(x.get("start")) >= from).map(Backend::renderBooking).toList();
        });

        // --- app, car makes, geocoding
        on("GET apps/{}/updates", PUBLIC, r -> db.get("app"));
        on("GET car-query/makes", PUBLIC, r -> out(all("carMakes")));
        on("GET car-query/makes/{}/models", PUBLIC, r -> all("carMakes").stream().filter(x -> x.get("makeId").equals(r.p.get(0))).findFirst()
                .map(x -> out(x.get("_models"))).orElseThrow(() -> new Http(404, "make", "not found")));
        on("GET geocoding", PUBLIC, r -> obj("results", all("sites").stream().filter(s -> String.valueOf(r.q("zipCode")).replace(" ", "").equals(s.get("postCode"))
                && (r.q("countryCode") == null || r.q("countryCode").equalsIgnoreCase((String) s.get("country"))))
                .map(s -> obj("geometry", obj("location", obj("lat", s.get("latitude"), "lng", s.get("longitude"))))).limit(1).toList()));

        // --- test endpoints
        on("GET test/outbox", PUBLIC, r -> outbox.stream().filter(x -> r.q("email") == null || r.q("email").equalsIgnoreCase((String) x.get("email"))).map(Backend::out).toList());
        on("POST test/expire-token", PUBLIC, r -> {
            Map<String, Object> u = all("users").stream().filter(x -> String.valueOf(r.q("email")).equalsIgnoreCase((String) x.get("username"))).findFirst()
                    .orElseThrow(() -> new Http(404, "email", "unknown user"));
            int n = 0;
            for (Map<String, long[]> tokens : "true".equals(r.q("refresh")) ? List.of(access, refresh) : List.of(access))
                for (long[] t : tokens.values()) if (same(t[0], u.get("id"))) { t[1] = 0; n++; }
            return obj("expired", n);
        });
        on("POST test/payments/{}/state", PUBLIC, r -> {
            Map<String, Object> p = need("payments", r.id(0), "payment");
            setPaymentState(p, Objects.requireNonNullElse(r.q("state"), "Captured"), r.q("error"));
            return renderPayment(p);
        });
        on("POST test/equipments/{}/state", PUBLIC, r -> {
            long id = r.id(0);
            equipment(id);
            Map<String, Object> v = r.q("vehicleId") == null ? obj() : need("vehicles", r.q("vehicleId"), "vehicle");
            eqState.put(id, obj("state", Objects.requireNonNull(r.q("state"), "state"), "endedFor", runtime(id).get("customerId"),
                    "recognizedFor", v.get("customerId"), "recognizedVehicleId", v.get("id")));
            pushState(id);
            return statePayload(id, null);
        });
        on("POST test/reset", PUBLIC, r -> { reset(); return obj("reset", true); });
    }

    static void addPaymentMethod(Map<String, Object> customer, Map<String, Object> pm) {
        Map<String, Object> payment = m(customer.get("payment"));
        long id = all("customers").stream().flatMap(c -> l(m(c.get("payment")).get("paymentMethods")).stream()).mapToLong(x -> num(m(x).get("id"))).max().orElse(600) + 1;
        Map<String, Object> details = pm.get("details") != null ? m(pm.get("details")) : new LinkedHashMap<>();
        for (String k : List.of("stripeToken", "paymentMethodNonce", "verificationId", "verificationId2", "externalId", "instrumentType", "phoneNumber"))
            if (pm.get(k) != null) details.put(k, pm.get(k));
        List<Object> methods = l(payment.get("paymentMethods"));
        methods.forEach(x -> m(x).put("default", false));
        methods.add(obj("id", id, "provider", pm.get("provider"), "default", true, "subscriptionId", pm.get("subscriptionId"), "details", details));
        payment.put("paymentMethods", methods);
        payment.put("defaultPaymentMethodId", id);
    }

    static void checkPlate(Object plate, Object exceptId) {
        String p = String.valueOf(plate).replaceAll("[^A-Za-z0-9]", "").toUpperCase();
        if (p.isEmpty() || all("vehicles").stream().anyMatch(v -> !Boolean.TRUE.equals(v.get("_archived")) && !same(v.get("id"), exceptId)
                && p.equals(String.valueOf(v.get("licensePlate")).replaceAll("[^A-Za-z0-9]", "").toUpperCase())))
            throw new Http(400, "licensePlate", p.isEmpty() ? "missing" : "already registered");
    }

    static Map<String, Object> createVehicle(Map<String, Object> customer, Map<String, Object> b) {
        checkPlate(b.get("licensePlate"), null);
        Map<String, Object> v = obj("id", newId("vehicles"), "customerId", customer.get("id"), "licensePlate", b.get("licensePlate"), "plateCountryCode", b.get("plateCountryCode"),
                "canEditPlate", true, "nickname", b.get("nickname"), "details", b.get("details"), "automaticPurchaseProductId", b.get("automaticPurchaseProductId"),
                "automaticPurchaseOperationId", b.get("automaticPurchaseOperationId"), "automaticPurchasePrimarySiteId", b.get("automaticPurchasePrimarySiteId"));
        Map<String, Object> cfg = m(b.get("productConfiguration"));
        Map<String, Object> product = cfg == null ? null : find("products", cfg.get("productId"));
        if (cfg != null && cfg.get("productId") != null && product == null) throw new Http(400, "productId", "unknown product");
        all("vehicles").add(v);
        if (product != null) {
            try {
                purchase(customer, product, v, cfg.get("coupon"), cfg.get("primarySiteId"), Boolean.TRUE.equals(cfg.get("doNotAutoRenewSubscription")), m(cfg.get("paymentProviderDetails")));
            } catch (Http e) { all("vehicles").remove(v); throw e; }
        }
        return v;
    }

    static Map<String, Object> bookable(long siteId, long id) {
        Map<String, Object> bp = need("bookingProducts", id, "bookingProduct");
        if (!same(bp.get("siteId"), siteId)) throw new Http(404, "bookingProduct", "not found");
        return bp;
    }

    static Map<String, Object> renderBookable(Map<String, Object> bp) {
        return obj("id", bp.get("id"), "siteId", bp.get("siteId"), "product", renderProduct(need("products", bp.get("_productId"), "product"), null));
    }

    static Map<String, Object> renderBooking(Map<String, Object> b) {
        return obj("id", b.get("id"), "vehicle", renderVehicle(find("vehicles", b.get("vehicleId"))), "start", b.get("start"), "pickup", b.get("pickup"), "notes", b.get("notes"),
                "resourceNumber", b.get("resourceNumber"), "bookingProduct", renderBookable(find("bookingProducts", b.get("bookingProductId"))));
    }

    static String bookingDate(long ms) { return fmt("yyyy-MM-dd'T'HH:mm:ss.SSS'+00:00'").format(new Date(ms)); }

    /** The queue camera's picture: a small PNG whose colour shows the equipment's state. */
    static byte[] queueImage(long eqId) throws IOException {
        String state = (String) runtime(eqId).get("state");
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(state.equals("Free") ? new java.awt.Color(0x2e7d32) : state.equals("Offline") || state.equals("Error") ? java.awt.Color.GRAY : new java.awt.Color(0xc62828));
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", bytes);
        return bytes.toByteArray();
    }

    // ---------------------------------------------------------------- Socket.IO (Engine.IO 3 polling, Socket.IO protocol 4, default namespace)
    static final class Sess {
        final String sid = rnd(10);
        final Long userId, customerId;
        final LinkedBlockingQueue<String> queue = new LinkedBlockingQueue<>();
        final Set<Long> equipments = ConcurrentHashMap.newKeySet();
        volatile boolean payments;
        volatile long seen = System.currentTimeMillis();
        Sess(Map<String, Object> user) { userId = user == null ? null : num(user.get("id")); customerId = user == null ? null : num(user.get("customerId")); }
        void emit(String event, Object data) { queue.add("42" + json(List.of(event, data))); }
    }

    static final Map<String, Sess> sessions = new ConcurrentHashMap<>();

    static void eio(HttpExchange ex) throws IOException {
        Map<String, List<String>> q = query(ex);
        String eio = q.containsKey("EIO") ? q.get("EIO").get(0) : null, transport = q.containsKey("transport") ? q.get("transport").get(0) : null;
        String sid = q.containsKey("sid") ? q.get("sid").get(0) : null;
        // Only Engine.IO protocol 3 over HTTP long-polling is served here. A request for any other
        // protocol version, or for the websocket transport, gets the 400 "Transport unknown"
        // reply. A standard Engine.IO server for that protocol also accepts websocket connections.
        if (!"3".equals(eio) || !"polling".equals(transport)) { send(ex, 400, "application/json", "{\"code\":0,\"message\":\"Transport unknown\"}".getBytes()); return; }
        if (sid == null) {
            String token = ex.getRequestHeaders().getFirst("X-Auth-Token");
            Sess s;
            synchronized (LOCK) { s = new Sess(userFor(access, token)); }
            sessions.put(s.sid, s);
            // The handshake offers no transport upgrades, because "upgrades" is an empty list. A
            // standard Engine.IO server offers websocket at this point. Here the client therefore
            // stays on polling for the whole session.
            String open = "0" + json(obj("sid", s.sid, "upgrades", List.of(), "pingInterval", 25000, "pingTimeout", 60000));
            // A token that is missing, unknown or expired is refused with an error packet. Its data is the error object
            // {code, message} as JSON text: socket.io-client 1.0.2 drops error packets whose data is not a string.
            String connect = s.userId != null ? "40" : "44" + json(json(obj("code", token != null && access.containsKey(token) ? "expired-token" : "invalid-token", "message", "{\"statusCode\":401}")));
            System.out.println("socket.io handshake sid=" + s.sid + " user=" + s.userId);
            send(ex, 200, "text/plain; charset=UTF-8", payload(List.of(open, connect)));
            return;
        }
        Sess s = sessions.get(sid);
        if (s == null) { send(ex, 400, "application/json", "{\"code\":1,\"message\":\"Session ID unknown\"}".getBytes()); return; }
        s.seen = System.currentTimeMillis();
        if (ex.getRequestMethod().equals("POST")) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (int i = 0; i < body.length(); ) { // <length>:<packet>, length in chars
                int colon = body.indexOf(':', i), n = Integer.parseInt(body.substring(i, colon));
                onPacket(s, body.substring(colon + 1, colon + 1 + n));
                i = colon + 1 + n;
            }
            send(ex, 200, "text/html", "ok".getBytes());
            return;
        }
        List<String> packets = new ArrayList<>();
        try {
            String first = s.queue.poll(5, TimeUnit.SECONDS); // well inside OkHttp's default 10 s read timeout
            packets.add(first == null ? "6" : first);
        } catch (InterruptedException e) { packets.add("6"); }
        s.queue.drainTo(packets);
        s.seen = System.currentTimeMillis();
        send(ex, 200, "text/plain; charset=UTF-8", payload(packets));
    }

    static byte[] payload(List<String> packets) {
        StringBuilder b = new StringBuilder();
        for (String p : packets) b.append(p.length()).append(':').append(p);
        return b.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Only ping, close and message packets are acted on. Any other packet type, such as a base64
     * binary packet or an upgrade packet, is dropped without a reply, whereas a standard Engine.IO
     * server decodes or handles it.
     */
    static void onPacket(Sess s, String p) {
        switch (p.charAt(0)) {
            case '2' -> s.queue.add("3" + p.substring(1));                          // ping -> pong
            case '1' -> sessions.remove(s.sid);                                      // close
            case '4' -> { synchronized (LOCK) { onMessage(s, p.substring(1)); } }   // Socket.IO packet
            default -> { }
        }
    }

    static void onMessage(Sess s, String p) {
        int i = 1;
        String nsp = "/";
        if (p.length() > 1 && p.charAt(1) == '/') { int c = p.indexOf(',', 1); nsp = c < 0 ? p.substring(1) : p.substring(1, c); i = c < 0 ? p.length() : c + 1; }
        int st = i;
        while (i < p.length() && Character.isDigit(p.charAt(i))) i++;
        String ack = p.substring(st, i);
        List<Object> data = i < p.length() ? l(parse(p.substring(i))) : List.of();
        switch (p.charAt(0)) {
            case '0' -> s.queue.add(nsp.equals("/") ? "40" : "44" + nsp + ",\"Invalid namespace\"");
            case '1' -> { s.equipments.clear(); s.payments = false; }
            case '2' -> {
                String event = (String) data.get(0);
                Object arg = data.size() > 1 ? data.get(1) : null;
                Object reply;
                Long eqId = arg instanceof Map<?, ?> a ? num(a.get("equipmentId")) : null;
                if (s.userId == null) reply = obj("error", "unauthorized");
                else switch (event) {
                    case "subscribe-equipment", "unsubscribe-equipment" -> {
                        try { equipment(eqId); } catch (RuntimeException e) { eqId = null; }
                        if (eqId == null) reply = obj("error", "unknown equipment");
                        else {
                            if (event.startsWith("un")) s.equipments.remove(eqId); else s.equipments.add(eqId);
                            reply = obj("equipmentId", eqId);
                        }
                    }
                    case "subscribe-payment-state-changes" -> { s.payments = true; reply = obj("subscribed", true); }
                    case "unsubscribe-payment-state-changes" -> { s.payments = false; reply = obj("subscribed", false); }
                    default -> reply = obj("error", "unknown event " + event);
                }
                if (!ack.isEmpty()) s.queue.add("43" + ack + json(List.of(reply)));
                // A new subscriber is told the equipment's state at once.
                if (event.equals("subscribe-equipment") && eqId != null && s.userId != null) s.emit("equipment-state-changed", statePayload(eqId, s.customerId));
            }
            default -> { }
        }
    }
}
