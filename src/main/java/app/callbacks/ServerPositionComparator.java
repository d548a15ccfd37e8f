/*
 * Orders Server objects by ascending position, counting a null server as position 0.
 */
package app.callbacks;

import com.zambianewsapp.app.model.streaming.Server;

import java.util.Comparator;

public final class ServerPositionComparator implements Comparator {
    public final BasePlayerActivity owner;

    public ServerPositionComparator(BasePlayerActivity owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object first, Object second) {
        Server x = (Server) first;
        Server y = (Server) second;
        // Example: positions 3 and 5 give -2, so the server at 3 sorts first.
        return ((x != null) ? x.position : 0) - ((y != null) ? y.position : 0);
    }
}
