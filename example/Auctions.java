/*
 * Fetches a region's realm status and its list of auction data files through the request service.
 * The realm request uses a plain WOWBnetRequest, so its result is printed as the service returns
 * it. AuctionRequest names AuctionFiles as its type, so its result can be cast and each file's URL
 * and timestamp listed.
 */
import io.zalrovan.bnet.api.BnetRequestService;
import io.zalrovan.bnet.api.SimpleBnetRequestService;
import io.zalrovan.bnet.api.domain.Region;
import io.zalrovan.bnet.api.domain.Responsable;
import io.zalrovan.bnet.api.domain.api.wow.WOWBnetRequest;
import io.zalrovan.bnet.api.domain.api.wow.WOWBnetRequest.ApiType;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Prints a region's realm status, then its auction data files. Arguments: region name, API key.
 */
public class Auctions {

    static class AuctionFiles {
        List<AuctionFile> files;
    }

    static class AuctionFile {
        String url;
        Date lastModified;
    }

    static class AuctionRequest extends WOWBnetRequest implements Responsable {

        AuctionRequest(Region region, String apiKey) {
            super(region, Locale.US, apiKey, ApiType.AUCTION);
        }

        @Override
        public Class<?> getType() {
            return AuctionFiles.class;
        }

    }

    public static void main(String[] args) {
        // args[0] must exactly match a constant name such as EU, or valueOf throws
        // IllegalArgumentException.
        Region region = Region.valueOf(args[0]);
        BnetRequestService service = new SimpleBnetRequestService();
        System.out.println(service.request(new WOWBnetRequest(region, Locale.US, args[1], ApiType.REALM)).get());
        // The cast holds because AuctionRequest.getType returns AuctionFiles.class, which tells
        // the service what to parse the response into.
        AuctionFiles auctions = (AuctionFiles) service.request(new AuctionRequest(region, args[1])).get();
        for (AuctionFile file : auctions.files) {
            System.out.println(file.url + " " + file.lastModified);
        }
    }

}
