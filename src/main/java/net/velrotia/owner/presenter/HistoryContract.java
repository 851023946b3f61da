/*
 * Declares clearing history and adding one SearchHistory entry.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.bean.SearchHistory;

public interface HistoryContract {
    void clear();
    void addHistory(SearchHistory history);

}
