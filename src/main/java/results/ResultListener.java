/*
 * Receives a finished Resource through its single method, onResult.
 */
package results;

import resources.Resource;

public interface ResultListener {
    void onResult(Resource resource);
}
