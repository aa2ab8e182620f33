/*
 * Sends the stored request's URL as an HTTP GET through one HttpClient per instance and reads the
 * whole body into a string. If the request also implements Responsable, the text is parsed into
 * its declared type; otherwise the raw string is returned. request must be called before get, and
 * the request is kept as mutable state, so an instance holds one request at a time.
 */
package io.zalrovan.bnet.api;

import io.zalrovan.bnet.api.domain.BnetRequest;
import io.zalrovan.bnet.api.domain.Responsable;
import io.zalrovan.bnet.api.parser.SimpleBnetResponseParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.stream.Stream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.HttpClientBuilder;

public class SimpleBnetRequestService implements BnetRequestService{

    private final HttpClient httpClient = HttpClientBuilder.create().build();

    /**
     * Set by request and read by each get; null until request is called.
     */
    private BnetRequest request;

    @Override
    public BnetRequestService request(BnetRequest request) {
        this.request = request;
        return this;
    }

    @Override
    public Object get() {
        // Responsable requests are turned into an object of getType() instead of raw text.
        if (this.request instanceof Responsable) {
            return new SimpleBnetResponseParser().parse(getRawResponse(this.request.buildRequest()), ((Responsable) this.request).getType());
        }
        return getRawResponse(this.request.buildRequest());
    }

    /**
     * An IOException from the call is wrapped in an unchecked RuntimeException, so get needs no
     * throws clause.
     */
    private String getRawResponse(String url) {
        try {
            HttpResponse response = httpClient.execute(new HttpGet(url));
            return getRawResponseFromStream(response.getEntity().getContent());
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private String getRawResponseFromStream(InputStream stream) {
        // Reads as UTF-8 and closes the stream when the line stream closes.
        try (Stream<String> lines = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).lines()) {
            StringBuilder stringBuilder = new StringBuilder();
            // Lines are joined without separators, so line breaks in the body are dropped.
            lines.forEach(stringBuilder::append);
            return stringBuilder.toString();
        }
    }

}
