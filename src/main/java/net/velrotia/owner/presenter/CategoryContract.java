/*
 * Declares loading categories, and loading hot info into a caller-supplied view.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.view.HotInfoCallback;

public interface CategoryContract {
    void loadCategories();
    void loadHotInfo(HotInfoCallback view);

}
