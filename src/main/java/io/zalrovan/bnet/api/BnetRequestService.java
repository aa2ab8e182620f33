/*
 * Contract for a chainable call: store a request, then fetch its result.
 */
package io.zalrovan.bnet.api;

import io.zalrovan.bnet.api.domain.BnetRequest;

public interface BnetRequestService {

    BnetRequestService request(BnetRequest request);

    Object get();

}
