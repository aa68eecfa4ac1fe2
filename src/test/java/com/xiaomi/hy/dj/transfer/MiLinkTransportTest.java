/*
 * Runs MiLinkTransport against an in-process HTTP server on the loopback address, built fresh for
 * each test and stopped after it. The endpoint echoes the method, raw query, X-Key header and body
 * joined by spaces. It answers 404 for /gone and 200 otherwise. The channel client shown performs
 * each request as plain HTTP, so the echo shows exactly what the transport sent. hits counts
 * requests that reached the server, which proves when a call sent nothing.
 */
package com.xiaomi.hy.dj.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mi.milink.sdk.aidl.PacketData;
import com.mimenix.yjtool.util.TestSupport;
import com.sun.net.httpserver.HttpServer;
import com.xiaomi.hy.dj.pb.HttpTransfer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests over the channel to a local endpoint that echoes "method query header body". */
@RunWith(RobolectricTestRunner.class)
public class MiLinkTransportTest {
    private HttpServer server;
    private String url;
    private final AtomicInteger hits = new AtomicInteger();
    private final MiLinkTransport transport = MiLinkTransport.getInstance();

    @Before
    public void startEndpoint() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back into url below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            // Absent parts concatenate as the text "null", e.g. a request without X-Key or query
            // gives "GET null null ".
            String echo = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                    + exchange.getRequestHeaders().getFirst("X-Key") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = echo.getBytes(StandardCharsets.UTF_8);
            // /gone still sends the echo as its body, so the 404 case can check the error body
            // too.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/gone") ? 404 : 200,
                    bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        TestSupport.resetSdk();
    }

    private static void assertAnswer(int code, String body, HttpTransfer.ResponseInfo response) {
        assertEquals(code, response.getCode());
        assertEquals(body, response.getBody().toStringUtf8());
    }

    @Test
    public void requestsReachTheEndpointAndReturnItsStatusAndBody() throws Exception {
        // LinkedHashMap keeps id before name, so the encoded order is fixed.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", "7");
        params.put("name", "a b&c");
        Map<String, String> headers = Map.of("X-Key", "k1");

        // Params are appended to the existing query as a form: "v=1" becomes
        // "v=1&id=7&name=a+b%26c", with the space as + and & as %26; the trailing space is the
        // empty body.
        assertAnswer(200, "GET v=1&id=7&name=a+b%26c k1 ", transport.get(url + "/q?v=1", headers, params));
        assertAnswer(200, "POST null k1 id=7&name=a+b%26c", transport.post(url + "/p", headers, params));
        assertAnswer(200, "POST null k1 raw bytes",
                transport.postBytes(url + "/b", headers, "raw bytes".getBytes(StandardCharsets.UTF_8)));
        // The client shown reads the error stream for codes of 400 and up, so the 404 still
        // carries its body.
        assertAnswer(404, "GET null null ", transport.get(url + "/gone", null, null));
    }

    @Test
    public void sendProtoReturnsTheAnswerPacketAndSendsNothingWithoutMessageOrCommand() throws Exception {
        // Method 1 is POST in the channel client shown; with no body and no params an empty POST
        // is sent.
        HttpTransfer.RequestInfo request = HttpTransfer.RequestInfo.newBuilder().setUrl(url + "/proto?x=1")
                .setMethod(1).build();
        PacketData answer = transport.sendProto("dj.http/proto", request);
        assertEquals("dj.http/proto", answer.getCommand());
        assertAnswer(200, "POST x=1 null ", HttpTransfer.ResponseInfo.parseFrom(answer.getData()));

        assertNull(transport.sendProto("dj.http/proto", null));
        assertNull(transport.sendProto("", request));
        // Only the first sendProto reached the server; the null request and empty command sent
        // nothing.
        assertEquals(1, hits.get());
    }
}
