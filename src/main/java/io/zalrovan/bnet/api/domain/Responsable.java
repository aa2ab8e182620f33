/*
 * Marks a request whose response should be parsed into the type returned by getType.
 */
package io.zalrovan.bnet.api.domain;

public interface Responsable {

    Class<? extends Object> getType();

}
