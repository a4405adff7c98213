/*
 * Stand-in for the outside contract (terms) service that the TouchPass agreement reads its contracts from and
 * records the user's acceptance at; the vendor's service can't be had here. A plain HTTP server on 127.0.0.1
 * (start(0) picks a free port); the setting -Dcontracts.url points the program at it (url()).
 *
 *   GET  /load/json?sid=&gkey=     the published contract group: {group, contracts: [ids], contract_data: {id: {key,
 *                                  title, published_version}}, legal_center_url} (this server's /legal)
 *   POST /send?sid=&et=agree&sig=&gid=&vid=&cid=   an acceptance: kept when gid is the group and each cid is a
 *                                  contract key with vid its published version, in order; else 400
 * The contracts are the site's terms and conditions and privacy policy, as the agreement's own links name them.
 */
package com.privovio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ContractStandIn {
    private static final int GROUP = 7;
    private final HttpServer server;
    private final JsonObject contracts = new JsonObject(); // id -> {key, title, published_version}
    private final List<Map<String, String>> acceptances = new CopyOnWriteArrayList<>();

    private ContractStandIn(int port) throws IOException {
        publish("c-terms", "template-q4rvvvr4y", "Terms and Conditions", "3");
        publish("c-privacy", "contract-xn-mvtutw", "Privacy Policy", "5");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (RuntimeException e) {
                StandInSupport.send(ex, 500, StandInSupport.wrap("error", new JsonPrimitive(e.toString())));
            }
        });
        server.start();
    }

    /** Starts the contract service stand-in on 127.0.0.1:port (0 picks a free port). */
    public static ContractStandIn start(int port) throws IOException {
        return new ContractStandIn(port);
    }

    /** The address the setting -Dcontracts.url takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The acceptances kept, each the query it came with. */
    public List<Map<String, String>> acceptances() {
        return acceptances;
    }

    public void stop() {
        server.stop(0);
    }

    private void publish(String id, String key, String title, String version) {
        JsonObject c = new JsonObject();
        c.addProperty("key", key);
        c.addProperty("title", title);
        c.addProperty("published_version", version);
        contracts.add(id, c);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = StandInSupport.query(ex);
        if (path.equals("/load/json") && ex.getRequestMethod().equals("GET")) {
            JsonObject group = new JsonObject();
            group.addProperty("group", GROUP);
            JsonArray ids = new JsonArray();
            contracts.keySet().forEach(ids::add);
            group.add("contracts", ids);
            group.add("contract_data", contracts);
            group.addProperty("legal_center_url", url() + "/legal");
            StandInSupport.send(ex, 200, group);
        } else if (path.equals("/send") && ex.getRequestMethod().equals("POST") && "agree".equals(q.get("et"))
                && String.valueOf(GROUP).equals(q.get("gid")) && published(q.get("cid"), q.get("vid"))) {
            acceptances.add(q);
            StandInSupport.send(ex, 200, StandInSupport.wrap("accepted", new JsonPrimitive(true)));
        } else {
            StandInSupport.send(ex, path.equals("/send") ? 400 : 404, StandInSupport.wrap("error", new JsonPrimitive(path)));
        }
    }

    /** Whether the keys name published contracts, each at the version given beside it. */
    private boolean published(String cid, String vid) {
        if (cid == null || vid == null || cid.isEmpty()) return false;
        List<String> keys = Arrays.asList(cid.split(",")), versions = Arrays.asList(vid.split(","));
        if (keys.size() != versions.size()) return false;
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i), version = versions.get(i);
            if (contracts.entrySet().stream().map(e -> e.getValue().getAsJsonObject()).noneMatch(c ->
                    c.get("key").getAsString().equals(key) && c.get("published_version").getAsString().equals(version))) {
                return false;
            }
        }
        return true;
    }
}
