/*
 * Checks URL building, raw and parsed fetching, date parsing and error wrapping against a local
 * HTTP server that puts each request's URI into a fixed JSON body. startServer points Region.US at
 * that server through the bnet.url.us property. The EU and KR tests set their own property and
 * clear it afterwards.
 */
package io.zalrovan.bnet.api;

import com.sun.net.httpserver.HttpServer;
import io.zalrovan.bnet.api.domain.Region;
import io.zalrovan.bnet.api.domain.Responsable;
import io.zalrovan.bnet.api.domain.api.wow.WOWBnetRequest;
import io.zalrovan.bnet.api.domain.api.wow.WOWBnetRequest.ApiType;
import io.zalrovan.bnet.api.parser.SimpleBnetResponseParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

public class BnetApiTest {

    /**
     * The field names match the keys the server sends, so parsing fills all three fields.
     */
    static class Body {
        String name;
        String path;
        Date lastModified;
    }

    /**
     * Returning Body from getType makes the service parse the response instead of returning the
     * raw string, as getsParsedBody and getsRawBody show.
     */
    static class BodyRequest extends WOWBnetRequest implements Responsable {
        BodyRequest() {
            super(Region.US, Locale.US, "k", ApiType.AUCTION);
        }

        @Override
        public Class<?> getType() {
            return Body.class;
        }
    }

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which is read back when setting the property.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Echoing the request URI lets the tests check the exact path and query the client
            // sent.
            byte[] body = ("{\"name\":\"Ragnarös\",\"path\":\"" + exchange.getRequestURI() + "\",\"lastModified\":1765526400000}").getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, which is larger than the character count because
            // ö takes two bytes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("bnet.url.us", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @Test
    public void buildsRequestUrl() {
        WOWBnetRequest request = new WOWBnetRequest(Region.EU, Locale.GERMANY, "k", ApiType.AUCTION);
        assertEquals("https://eu.api.battle.net/wow/auction/data?locale=de_DE&apikey=k", request.buildRequest());
        System.setProperty("bnet.url.eu", "http://localhost:1");
        assertEquals("http://localhost:1/wow/auction/data?locale=de_DE&apikey=k", request.buildRequest());
        System.clearProperty("bnet.url.eu");
    }

    @Test
    public void getsRawBody() {
        Object body = new SimpleBnetRequestService().request(new WOWBnetRequest(Region.US, Locale.US, "k", ApiType.REALM)).get();
        assertEquals("{\"name\":\"Ragnarös\",\"path\":\"/wow/realm/status?locale=en_US&apikey=k\",\"lastModified\":1765526400000}", body);
    }

    @Test
    public void getsParsedBody() {
        Body body = (Body) new SimpleBnetRequestService().request(new BodyRequest()).get();
        assertEquals("Ragnarös", body.name);
        assertEquals("/wow/auction/data?locale=en_US&apikey=k", body.path);
        assertEquals(1765526400000L, body.lastModified.getTime());
    }

    @Test
    public void parsesDates() {
        Body body = new SimpleBnetResponseParser().parse("{\"lastModified\":86400000}", Body.class);
        assertEquals(new Date(86400000L), body.lastModified);
    }

    @Test
    public void getWrapsIOException() throws IOException {
        // Binding a socket and closing it at once leaves a port with nothing listening, so the
        // connection is expected to fail.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("bnet.url.kr", "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            new SimpleBnetRequestService().request(new WOWBnetRequest(Region.KR, Locale.US, "k", ApiType.REALM)).get();
            fail();
        }
        catch (RuntimeException e) {
            // get is expected to rethrow the IOException wrapped in a RuntimeException.
            assertTrue(e.getCause() instanceof IOException);
        }
        System.clearProperty("bnet.url.kr");
    }

}
