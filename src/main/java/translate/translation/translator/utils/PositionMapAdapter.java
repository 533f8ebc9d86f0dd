/*
 * Maps section keys to adapter positions for the FastScrollRecyclerView sidebar.
 */
package translate.translation.translator.utils;

import java.util.HashMap;

public interface PositionMapAdapter {
    HashMap<String, Integer> getPositionMap();
}
