/*
 * Contract for turning raw response text into an instance of a given class.
 */
package io.zalrovan.bnet.api.parser;

public interface BnetResponseParser {

    <T> T parse(String rawResponse, Class<T> type);

}
