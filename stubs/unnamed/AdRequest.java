/* Stand-in for the ad service's request: carries nothing. */
package unnamed;

/** A request for an ad. */
public class AdRequest {

    /** Builds requests. */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
